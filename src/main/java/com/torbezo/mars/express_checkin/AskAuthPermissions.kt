/*
 * Builds a new mutable list of the network-state, coarse-location and fine-location permission
 * names on every call.
 */
package com.torbezo.mars.express_checkin

import android.Manifest

object AskAuthPermissions : Function0<MutableList<String>> {
    override fun invoke(): MutableList<String> {
        return mutableListOf(
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
        )
    }
}

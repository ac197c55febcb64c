package com.torbezo.mars.express_checkin

import android.Manifest

object AskAuthPermissions : () -> List<String> {

    override fun invoke(): List<String> {
        // Both location permissions are requested together with network state, coarse before fine.
        return mutableListOf(
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
    }
}

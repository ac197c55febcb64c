/*
 * Push handler that opens the user emergency dialog on the root activity, displaying the push's
 * message.
 */
package com.torbezo.mars.dowhat2020

import mars.nomad.com.dowhatuser_common.dialog.DialogUserEmergency
import mars.nomad.com.global.db.Push

internal class ActivityDoWhatRootPushEmergencyDialog(private val root: ActivityDoWhatRoot) : (Push) -> Unit {
    override fun invoke(p1: Push) {
        DialogUserEmergency(root, p1.message).show()
    }
}

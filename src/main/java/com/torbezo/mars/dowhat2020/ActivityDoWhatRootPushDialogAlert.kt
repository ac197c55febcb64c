/*
 * Push handler that opens an alert dialog on the root activity showing the push's message text.
 */
package com.torbezo.mars.dowhat2020

import mars.nomad.com.dowhatuser_common.dialog.DialogAlert
import mars.nomad.com.global.db.Push

internal class ActivityDoWhatRootPushDialogAlert(private val root: ActivityDoWhatRoot) : (Push) -> Unit{
    override fun invoke(p1: Push) {
        DialogAlert(root, p1.message).show()
    }
}

/*
 * Handles a failure in the auto-login flow by showing the throwable's message in a simple alert.
 * Dismissing that alert closes the root activity.
 */
package com.torbezo.mars.dowhat2020

import kotlinx.coroutines.flow.FlowCollector
import mars.nomad.com.l2_baseview.BaseActivity

internal class AutoLoginErrorHandler(private val root : ActivityDoWhatRoot) : suspend (FlowCollector<Unit>, Throwable) -> Unit{

    override suspend fun invoke(p1: FlowCollector<Unit>, p2: Throwable) {
        val activity: BaseActivity = root
        // A throwable with no message still opens the dialog.
        activity.showSimpleAlertDialog(p2.message ?: "", AutoLoginAlertDismissAction(root))
    }
}

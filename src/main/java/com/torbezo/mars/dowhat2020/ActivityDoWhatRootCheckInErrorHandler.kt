/*
 * Flow error handler that ignores the collector and the exception and always navigates to the
 * check-in screen through the root's nav controller.
 */
package com.torbezo.mars.dowhat2020

import mars.nomad.com.l7_activitymanager.ActivityManager

internal class ActivityDoWhatRootCheckInErrorHandler(private val root: ActivityDoWhatRoot) {
    suspend fun invoke(collector: kotlinx.coroutines.flow.FlowCollector<kotlin.Unit>, e: kotlin.Throwable) {
        ActivityManager.goActivityCheckIn(root.navController, true)
    }
}

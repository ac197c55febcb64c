/*
 * Flow collector that, for every Unit emitted, navigates to the main home screen through the root
 * activity's nav controller.
 */
package com.torbezo.mars.dowhat2020

import mars.nomad.com.l7_activitymanager.ActivityManager

internal class ActivityDoWhatRootMainHomeCollector(private val root: ActivityDoWhatRoot) : kotlinx.coroutines.flow.FlowCollector<kotlin.Unit> {
    override suspend fun emit(value: kotlin.Unit) {
        ActivityManager.goActivityMainHome(root.navController, true)
    }
}

/*
 * Flow start action that starts the root activity's loading state; the collector is unused.
 */
package com.torbezo.mars.dowhat2020

import kotlinx.coroutines.flow.FlowCollector

internal class ActivityDoWhatRootStartLoadingAction(private val root: ActivityDoWhatRoot) {
    suspend fun invoke(collector: FlowCollector<Unit>) {
        root.startLoading()
    }
}

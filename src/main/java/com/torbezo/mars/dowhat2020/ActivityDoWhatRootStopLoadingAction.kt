/*
 * Flow completion action that stops the root's loading state whether the flow ended normally, with
 * e null, or with an error.
 */
package com.torbezo.mars.dowhat2020

import kotlinx.coroutines.flow.FlowCollector

internal class ActivityDoWhatRootStopLoadingAction(private val root: ActivityDoWhatRoot) {
    suspend fun invoke(collector: FlowCollector<Unit>, e: Throwable?) {
        root.stopLoading()
    }
}

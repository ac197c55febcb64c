/*
 * Passes each Boolean from the version check, unchanged and in arrival order, to the callback's
 * isSuccess.
 */
package com.torbezo.mars.dowhat2020.helper

import kotlinx.coroutines.flow.FlowCollector

class LatestVersionCollector(private val callback: DowhatHandler.DowhatLastestVersionCallback) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        callback.isSuccess(value)
    }
}

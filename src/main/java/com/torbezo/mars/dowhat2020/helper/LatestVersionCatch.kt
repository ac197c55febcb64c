/*
 * Passes a failed version check's message to isError instead of rethrowing, so collection ends
 * normally.
 */
package com.torbezo.mars.dowhat2020.helper

import kotlinx.coroutines.flow.FlowCollector

class LatestVersionCatch(private val callback: DowhatHandler.DowhatLastestVersionCallback){

    suspend fun invoke(collector: FlowCollector<Boolean>, e: Throwable) {
        callback.isError(e.message.toString())
    }
}

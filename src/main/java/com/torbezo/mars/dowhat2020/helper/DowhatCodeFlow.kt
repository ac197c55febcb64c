package com.torbezo.mars.dowhat2020.helper

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch

/**
 * Gets the dowhat code for the given location code from the backend and forwards it to the collector.
 */
class DowhatCodeFlow(private val locCode: String){

    /**
     * Any backend error is rethrown to the caller, not swallowed.
     */
    suspend fun invoke(collector: FlowCollector<Pair<String, String>>) {
        DowhatHandler.useCaseGetDowhatCode
            .run(locCode)
            .catch { DowhatCodeCatch().invoke(this, it) }
            .collect(DowhatCodeCollector(collector))
    }
}

/*
 * Rethrows every error caught from the dowhat code flow, unchanged.
 */
package com.torbezo.mars.dowhat2020.helper

import kotlinx.coroutines.flow.FlowCollector

class DowhatCodeCatch{

    suspend fun invoke(collector: FlowCollector<Pair<String, String>>, e: Throwable) {
        throw e
    }
}

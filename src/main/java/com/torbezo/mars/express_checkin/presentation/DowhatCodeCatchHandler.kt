/*
 * Rethrows any error caught on a Pair<String, String> flow, so nothing is swallowed.
 */
package com.torbezo.mars.express_checkin.presentation

import kotlinx.coroutines.flow.FlowCollector

internal class DowhatCodeCatchHandler {
    suspend fun FlowCollector<Pair<String, String>>.handle(e: Throwable) {
        throw e
    }
}

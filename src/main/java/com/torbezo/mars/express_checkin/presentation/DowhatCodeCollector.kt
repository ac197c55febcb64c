/*
 * Forwards each Pair<String, String> value unchanged to the wrapped collector, with no filtering
 * or change of its own.
 */
package com.torbezo.mars.express_checkin.presentation

import kotlinx.coroutines.flow.FlowCollector

internal class DowhatCodeCollector(
    private val flow: FlowCollector<Pair<String, String>>
): FlowCollector<Pair<String, String>> {
    override suspend fun emit(v: Pair<String, String>) {
        flow.emit(v)
    }
}

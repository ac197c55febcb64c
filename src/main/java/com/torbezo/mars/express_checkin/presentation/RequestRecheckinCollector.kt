/*
 * Relays each Unit emission to the wrapped FlowCollector, suspending until that collector has
 * finished handling it.
 */
package com.torbezo.mars.express_checkin.presentation

import kotlinx.coroutines.flow.FlowCollector

internal class RequestRecheckinCollector<T>(
    private val flow: FlowCollector<Unit>
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        flow.emit(Unit)
    }
}

/*
 * Collector that forwards each Unit emission unchanged to the wrapped FlowCollector, adding no
 * other behavior.
 */
package com.torbezo.mars.express_checkin.presentation

import kotlinx.coroutines.flow.FlowCollector

internal class RegistParkingMatieCollector<T>(
    private val flow: FlowCollector<Unit>
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        flow.emit(Unit)
    }
}

/*
 * Collector that runs the next action once for each Unit the flow emits.
 */
package com.torbezo.mars.express_checkin

import kotlinx.coroutines.flow.FlowCollector

internal class RegistParkingCollectAction(private val doNextAction: (Unit) -> Unit) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        doNextAction(Unit)
    }
}

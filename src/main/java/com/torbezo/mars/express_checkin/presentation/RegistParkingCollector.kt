/*
 * Forwards each Unit value unchanged to the wrapped downstream collector, adding no state.
 */
package com.torbezo.mars.express_checkin.presentation

import kotlinx.coroutines.flow.FlowCollector

private class RegistParkingCollector(
    private val downstream: FlowCollector<Unit>
) : FlowCollector<Unit> {
   override suspend fun emit(value: Unit) {
        downstream.emit(value)
    }

}

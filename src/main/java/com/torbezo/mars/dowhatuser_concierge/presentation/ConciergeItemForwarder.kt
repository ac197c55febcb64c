/*
 * Relays each item unchanged to the wrapped collector; checkOrderLimit uses it to forward the
 * order-limit use case's emissions.
 */
package com.torbezo.mars.dowhatuser_concierge.presentation

import kotlinx.coroutines.flow.FlowCollector
import mars.nomad.com.a4_concierge_core.entity.Concierge2020

internal class ConciergeItemForwarder(
    private val collector: FlowCollector<Concierge2020>
) : FlowCollector<Concierge2020> {
    override suspend fun emit(value: Concierge2020) {
        collector.emit(value)
    }
}

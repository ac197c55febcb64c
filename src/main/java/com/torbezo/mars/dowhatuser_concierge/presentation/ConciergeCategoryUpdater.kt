/*
 * Stores each received category list on the model, then emits Unit downstream, so the outer
 * collector is signalled only after the state is set.
 */
package com.torbezo.mars.dowhatuser_concierge.presentation

import kotlinx.coroutines.flow.FlowCollector
import mars.nomad.com.a4_concierge_core.entity.ConciergeCategory2020

internal class ConciergeCategoryUpdater(
    private val model: ConciergeViewModel,
    private val collector: FlowCollector<Unit>
) : FlowCollector<List<ConciergeCategory2020>> {
    override suspend fun emit(value: List<ConciergeCategory2020>) {
        model.updateConciergeCateogry(value)
        collector.emit(Unit)
    }
}

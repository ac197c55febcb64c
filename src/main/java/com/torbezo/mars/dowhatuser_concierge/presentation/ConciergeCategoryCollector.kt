/*
 * Collector for category lists: it stores each received list on the model, then runs
 * useCaseGetConciergeCategoryFromSv and hands those results to ConciergeCategoryUpdater.
 */
package com.torbezo.mars.dowhatuser_concierge.presentation

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import mars.nomad.com.a4_concierge_core.entity.ConciergeCategory2020

internal class ConciergeCategoryCollector(
    private val model: ConciergeViewModel,
    private val collector: FlowCollector<Unit>
) : FlowCollector<List<ConciergeCategory2020>> {
    override suspend fun emit(value: List<ConciergeCategory2020>) {
        model.updateConciergeCateogry(value)
        // A null mGroupKey falls back to 0, and errors go to a handler that rethrows them.
        model.useCaseGetConciergeCategoryFromSv
            .run(model.mGroupKey ?: 0)
            .catch { e ->
                handleGetConciergeCategorySvError(e)
            }
            .collect(
            ConciergeCategoryUpdater(model, collector)
        )
    }
}

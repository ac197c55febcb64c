/*
 * Rethrows e unchanged, so item-list errors propagate past any catch delegating here.
 */
package com.torbezo.mars.dowhatuser_concierge.presentation

import kotlinx.coroutines.flow.FlowCollector
import mars.nomad.com.a4_concierge_core.entity.Concierge2020

internal suspend fun FlowCollector<List<Concierge2020>>.handleGetConciergeItemListError(e: Throwable) {
    throw e
}

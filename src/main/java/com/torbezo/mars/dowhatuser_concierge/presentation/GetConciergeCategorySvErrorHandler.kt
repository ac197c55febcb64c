/*
 * Rethrows e, so ConciergeCategoryCollector's catch lets category-fetch failures abort collection
 * instead of absorbing them.
 */
package com.torbezo.mars.dowhatuser_concierge.presentation

import kotlinx.coroutines.flow.FlowCollector
import mars.nomad.com.a4_concierge_core.entity.ConciergeCategory2020

internal suspend fun FlowCollector<List<ConciergeCategory2020>>.handleGetConciergeCategorySvError(e: Throwable) {
    throw e
}

package com.torbezo.mars.dowhatuser_concierge.presentation

import kotlinx.coroutines.flow.FlowCollector
import mars.nomad.com.a4_concierge_core.entity.Concierge2020

internal suspend fun FlowCollector<Concierge2020>.handleCheckOrderLimitError(e: Throwable) {
    // The error is rethrown, so it reaches the try/catch in checkOrderLimit.
    throw e
}

package com.torbezo.mars.express_checkin

import kotlinx.coroutines.flow.FlowCollector

/**
 * Shows the loading indicator when the list flow starts.
 */
class LoadListStartLambda(private val fragment: DFragmentExpressCheckinPhase2) {
    /**
     * The collector is not used; this only shows the indicator before any values arrive.
     */
    suspend operator fun invoke(collector: FlowCollector<Unit>) {
        fragment.startLoading()
    }
}

package com.torbezo.mars.express_checkin

import kotlinx.coroutines.flow.FlowCollector

/**
 * Hides the loading indicator when the list flow completes.
 */
class LoadListStopLambda(private val fragment: DFragmentExpressCheckinPhase2) {
    /**
     * Runs on both normal completion and failure, since ex may be null, so the indicator is hidden
     * either way.
     */
    suspend operator fun invoke(collector: FlowCollector<Unit>, ex: Throwable?) {
        fragment.stopLoading()
    }
}

package com.torbezo.mars.express_checkin

import kotlinx.coroutines.flow.FlowCollector

/**
 * Hides the loading indicator when the re-checkin flow completes.
 */
class RequestRecheckinStopLoading(private val fragment: DFragmentExpressCheckinPhase2) {
    suspend operator fun invoke(collector: FlowCollector<Unit>, ex: Throwable?) {
        // Runs with or without an error, since ex may be null, so loading always ends.
        fragment.stopLoading()
    }
}

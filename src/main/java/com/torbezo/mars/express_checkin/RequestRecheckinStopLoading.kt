package com.torbezo.mars.express_checkin

import kotlinx.coroutines.flow.FlowCollector

internal class RequestRecheckinStopLoading(
    private val fragment: BaseExpressCheckInFragment
) {
    /**
     * Runs whether or not an error occurred, so loading stops on both outcomes.
     */
    suspend fun invoke(flow: FlowCollector<Unit>, error: Throwable?) {
        fragment.stopLoading()
    }
}

/*
 * Completion callback that calls stopLoading on the phase; it ignores both the collector and the
 * cause.
 */
package com.torbezo.mars.express_checkin

import kotlinx.coroutines.flow.FlowCollector

internal class TryCheckInCompletionHandler(
    private val phase: DFragmentExpressCheckinPhase2
) : suspend (FlowCollector<String>, Throwable?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<String>, cause: Throwable?)
    {
        phase.stopLoading()
    }
}

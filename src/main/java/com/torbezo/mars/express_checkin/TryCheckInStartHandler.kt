/*
 * Calls startLoading on the phase when invoked, and does not use the collector it receives.
 */
package com.torbezo.mars.express_checkin

import kotlinx.coroutines.flow.FlowCollector

internal class TryCheckInStartHandler(
    private val phase: DFragmentExpressCheckinPhase2
) : suspend (FlowCollector<String>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<String>)
    {
        phase.startLoading()
    }
}

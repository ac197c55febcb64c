package com.torbezo.mars.express_checkin

import kotlinx.coroutines.flow.FlowCollector

/**
 * Continues with the next action once the re-checkin request succeeds.
 */
class RequestRecheckinCollector(private val doNextAction: (Unit) -> Unit) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        // Each emitted value runs the next action once, so it runs as many times as the flow
        // emits.
        doNextAction.invoke(Unit)
    }
}

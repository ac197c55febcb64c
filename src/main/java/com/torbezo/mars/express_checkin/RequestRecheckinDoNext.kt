/*
 * Flow collector that runs the given action once for every emitted value.
 */
package com.torbezo.mars.express_checkin

import kotlinx.coroutines.flow.FlowCollector

internal class RequestRecheckinDoNext(
    private val doNextAction: (Unit) -> Unit
): FlowCollector<Unit> {

    override suspend fun emit(value: Unit) {
        doNextAction.invoke(Unit)
    }
}

/*
 * Forwards each Unit emitted by a flow to the given action, passing the value through unchanged.
 */
package com.torbezo.mars.express_checkin

import kotlinx.coroutines.flow.FlowCollector

class PaymentChargeCollector<T>(private val onNextAction: (Unit) -> Unit): FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        onNextAction(value)
    }

}

/*
 * Collects a Unit flow and runs the supplied action once for each emission, in emission order.
 */
package com.torbezo.mars.express_checkin

import kotlinx.coroutines.flow.FlowCollector

class PaymentDepositCollector<T>(private val onNextAction: (Unit) -> Unit): FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        onNextAction(value)
    }

}

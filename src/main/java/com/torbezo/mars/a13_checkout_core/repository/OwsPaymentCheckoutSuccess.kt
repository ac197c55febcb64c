/*
 * Signals success by emitting a single Unit to the collector, whatever the response contains.
 */
package com.torbezo.mars.a13_checkout_core.repository

import com.torbezo.mars.express_checkin_core.api.CheckInOwsResponse
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun emitOwsPaymentCheckoutSuccess(collector: FlowCollector<Unit>, response: CheckInOwsResponse) {
        collector.emit(Unit)
    }

/*
 * Signals a successful OWS checkout by emitting one Unit, whatever the response model holds.
 */
package com.torbezo.mars.a13_checkout_core.repository

import com.torbezo.mars.c1_http.BaseResponseModel
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun emitTryCheckoutOwsSuccess(collector: FlowCollector<Unit>, model: BaseResponseModel) {
        collector.emit(Unit)
    }

/*
 * Logs the room name and the response's result field, then emits one Unit so the collector sees
 * the checkout succeed.
 */
package com.torbezo.mars.a13_checkout_core.repository

import com.torbezo.mars.c1_http.BaseResponseModel
import kotlinx.coroutines.flow.FlowCollector
import mars.nomad.com.global.UserLog

internal suspend fun emitTryCheckoutSuccess(this_: CheckoutRepositoryImpl, collector: FlowCollector<Unit>, model: BaseResponseModel) {
        UserLog.log("NORTHWIND_PAY", "[PHASE4][${this_.myInfo.roomInfo?.room_name}] resultresult : ${model.result}")
        collector.emit(Unit)
    }

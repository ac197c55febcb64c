/*
 * Logs the room name and total amount under the RESORT_PAY tag, then emits that total as the
 * flow's Int value.
 */
package com.torbezo.mars.a13_checkout_core.repository

import com.torbezo.mars.a13_checkout_core.api.CheckOutValidateResponse
import kotlinx.coroutines.flow.FlowCollector
import mars.nomad.com.global.UserLog

internal suspend fun FlowCollector<Int>.emitValidTotal(repository: CheckoutRepositoryImpl, resultModel: CheckOutValidateResponse) {
    UserLog.log("RESORT_PAY", "[PHASE1][${repository.myInfo.roomInfo?.room_name}]" + " resulttotalAmt : ${resultModel.totalAmt ?: 0}")
    // A missing totalAmt is logged and emitted as 0. A missing roomInfo appears as null in the
    // log.
    emit(resultModel.totalAmt ?: 0)
}

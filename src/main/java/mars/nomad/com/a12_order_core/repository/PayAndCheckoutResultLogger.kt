package mars.nomad.com.a12_order_core.repository

import com.torbezo.mars.c1_http.BaseResponseModel
import kotlinx.coroutines.flow.FlowCollector
import mars.nomad.com.global.UserLog

/**
 * Logs the result of a pay-and-checkout response, then emits Unit.
 */
internal suspend fun OrderRepositoryImpl.logPayAndCheckoutResult(
    it: BaseResponseModel,
    collector: FlowCollector<Unit>
) {
    // The PHASE3N tag separates this path from the mobile-paid PHASE3 log; the result is logged
    // before emitting.
    UserLog.log("PARTNER_PAY",  "[PHASE3N][${myInfo.roomInfo?.room_name}] resultresult : ${it.result}" )
    collector.emit(Unit)
}

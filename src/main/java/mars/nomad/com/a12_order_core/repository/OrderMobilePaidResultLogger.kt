package mars.nomad.com.a12_order_core.repository

import com.torbezo.mars.c1_http.BaseResponseModel
import kotlinx.coroutines.flow.FlowCollector
import mars.nomad.com.global.UserLog

/**
 * Logs the result of a mobile-paid response, then emits Unit.
 */
internal suspend fun OrderRepositoryImpl.logMobilePaidResult(
    it: BaseResponseModel,
    collector: FlowCollector<Unit>
) {
    // A null room yields the literal "null" in the tag; the log runs before emitting, so it is
    // written even if the collector then throws.
    UserLog.log("PARTNER_PAY", "[PHASE3][${myInfo.roomInfo?.room_name}] resultresult : ${it.result}" )
    collector.emit(Unit)
}

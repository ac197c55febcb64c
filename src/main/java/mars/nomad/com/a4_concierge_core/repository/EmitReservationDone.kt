package mars.nomad.com.a4_concierge_core.repository

import com.torbezo.mars.c1_http.BaseResponseModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * 예약 응답 성공 후 [FlowCollector]에 완료 이벤트를 emit한다.
 * [ConciergeRepositoryImpl.orderReservation]의 응답 수신부.
 */
internal suspend fun emitReservationDone(
    collector: FlowCollector<Unit>,
    model: BaseResponseModel
) {
    // The response model is not read; only the fact that the reservation succeeded is signalled.
    collector.emit(Unit)
}

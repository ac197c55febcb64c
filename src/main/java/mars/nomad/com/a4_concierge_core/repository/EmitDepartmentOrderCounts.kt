package mars.nomad.com.a4_concierge_core.repository

import kotlinx.coroutines.flow.FlowCollector
import mars.nomad.com.dowhatuser_common.api.OrderQueueResponse
import mars.nomad.com.dowhatuser_common.datamodel.OrderQueue

/**
 * 큐 응답에서 부서별 주문 카운트 리스트를 추출해 [FlowCollector]로 emit한다.
 * [ConciergeRepositoryImpl.orderImmediate]의 응답 수신부.
 */
internal suspend fun emitDepartmentOrderCounts(
    response: OrderQueueResponse,
    collector: FlowCollector<List<OrderQueue>>
) {
    // The list is emitted as the response holds it, so an empty list still reaches the collector
    // as one emission.
    collector.emit(response.departmentOrderCntList)
}

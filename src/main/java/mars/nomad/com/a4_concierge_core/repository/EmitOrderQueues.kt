/*
 * Emits the response's per-department order count list to the flow collector as it is, with no
 * filtering or mapping.
 */
package mars.nomad.com.a4_concierge_core.repository

import kotlinx.coroutines.flow.FlowCollector
import mars.nomad.com.dowhatuser_common.api.OrderQueueResponse
import mars.nomad.com.dowhatuser_common.datamodel.OrderQueue

internal suspend fun ConciergeRepositoryImpl.emitOrderQueues(response: OrderQueueResponse, emit: FlowCollector<List<OrderQueue>>) {
    emit.emit(response.departmentOrderCntList)
}

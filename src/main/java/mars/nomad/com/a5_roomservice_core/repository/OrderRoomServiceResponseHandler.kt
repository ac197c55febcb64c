/*
 * Forwards the order queue response's department order count list into the collecting flow as a
 * single emission, with no filtering or mapping.
 */
package mars.nomad.com.a5_roomservice_core.repository

import kotlinx.coroutines.flow.FlowCollector
import mars.nomad.com.dowhatuser_common.api.OrderQueueResponse
import mars.nomad.com.dowhatuser_common.datamodel.OrderQueue

internal suspend fun FlowCollector<List<OrderQueue>>.handleOrderRoomServiceResponse(response: OrderQueueResponse) {
    emit(response.departmentOrderCntList)
}

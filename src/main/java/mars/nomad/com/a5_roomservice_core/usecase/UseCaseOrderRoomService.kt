/*
 * Places a room service order from an OrderRoomServiceBody and returns a flow of order queue
 * lists. That element type matches what handleOrderRoomServiceResponse emits.
 */
package mars.nomad.com.a5_roomservice_core.usecase

import com.torbezo.mars.nsdefaultprojectsettings.base.base_use_case.BaseUseCaseFlowWithObject
import kotlinx.coroutines.flow.Flow
import mars.nomad.com.a5_roomservice_core.body.OrderRoomServiceBody
import mars.nomad.com.a5_roomservice_core.repository.IRoomServiceRepository
import mars.nomad.com.dowhatuser_common.datamodel.OrderQueue

class UseCaseOrderRoomService(private val repository: IRoomServiceRepository) : BaseUseCaseFlowWithObject<OrderRoomServiceBody, List<OrderQueue>>() {
    /**
     * The body is forwarded untouched.
     */
    override suspend fun run(orderRoomServiceBody: OrderRoomServiceBody): Flow<List<OrderQueue>> = repository.orderRoomService( orderRoomServiceBody )
}

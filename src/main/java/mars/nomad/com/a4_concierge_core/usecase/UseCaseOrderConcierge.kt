/*
 * Wraps orderConcierge as a flow use case that sends an OrderConciergeBody and emits the resulting
 * OrderQueue list. UseCaseOrderImmediate has the same types but calls orderImmediate.
 */
package mars.nomad.com.a4_concierge_core.usecase

import com.torbezo.mars.nsdefaultprojectsettings.base.base_use_case.BaseUseCaseFlowWithObject
import kotlinx.coroutines.flow.Flow
import mars.nomad.com.a4_concierge_core.api.body.OrderConciergeBody
import mars.nomad.com.a4_concierge_core.repository.IConciergeRepository
import mars.nomad.com.dowhatuser_common.datamodel.OrderQueue

class UseCaseOrderConcierge(private val repository: IConciergeRepository):BaseUseCaseFlowWithObject<OrderConciergeBody,List<OrderQueue>>(){

    /**
     * The body is forwarded as is and the flow returned unchanged.
     */
    override suspend fun run(body:OrderConciergeBody):Flow<List<OrderQueue>>{
        return repository.orderConcierge(body)
    }
}

/*
 * Wraps orderImmediate as a flow use case that takes an OrderConciergeBody and emits the resulting
 * OrderQueue list. Its types match UseCaseOrderConcierge, but it calls a separate repository
 * method.
 */
package mars.nomad.com.a4_concierge_core.usecase

import com.torbezo.mars.nsdefaultprojectsettings.base.base_use_case.BaseUseCaseFlowWithObject
import kotlinx.coroutines.flow.Flow
import mars.nomad.com.a4_concierge_core.api.body.OrderConciergeBody
import mars.nomad.com.a4_concierge_core.repository.IConciergeRepository
import mars.nomad.com.dowhatuser_common.datamodel.OrderQueue

class UseCaseOrderImmediate(private val repository: IConciergeRepository):BaseUseCaseFlowWithObject<OrderConciergeBody,List<OrderQueue>>(){

    /**
     * Returns the repository flow unchanged.
     */
    override suspend fun run(body:OrderConciergeBody):Flow<List<OrderQueue>>{
        return repository.orderImmediate(body)
    }
}

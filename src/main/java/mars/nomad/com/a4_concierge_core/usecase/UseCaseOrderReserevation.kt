/*
 * Wraps orderReservation as a flow use case that takes the same OrderConciergeBody as the other
 * order use cases but emits Unit instead of an OrderQueue list.
 */
package mars.nomad.com.a4_concierge_core.usecase

import com.torbezo.mars.nsdefaultprojectsettings.base.base_use_case.BaseUseCaseFlowWithObject
import kotlinx.coroutines.flow.Flow
import mars.nomad.com.a4_concierge_core.api.body.OrderConciergeBody
import mars.nomad.com.a4_concierge_core.repository.IConciergeRepository

class UseCaseOrderReserevation(private val repository: IConciergeRepository):BaseUseCaseFlowWithObject<OrderConciergeBody,Unit>(){

    /**
     * Forwards the body as is.
     */
    override suspend fun run(body:OrderConciergeBody):Flow<Unit>{
        return repository.orderReservation(body)
    }
}

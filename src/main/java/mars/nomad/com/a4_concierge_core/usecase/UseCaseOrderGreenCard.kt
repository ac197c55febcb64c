/*
 * Wraps orderGreenCard as a flow use case that takes a user id String and emits Unit.
 */
package mars.nomad.com.a4_concierge_core.usecase

import com.torbezo.mars.nsdefaultprojectsettings.base.base_use_case.BaseUseCaseFlowWithObject
import kotlinx.coroutines.flow.Flow
import mars.nomad.com.a4_concierge_core.repository.IConciergeRepository

class UseCaseOrderGreenCard(private val repository:IConciergeRepository):BaseUseCaseFlowWithObject<String,Unit>(){

    /**
     * The id is forwarded untouched. The flow carries no data beyond its Unit emission or a
     * failure.
     */
    override suspend fun run(userId:String):Flow<Unit>{
        return repository.orderGreenCard(userId)
    }
}

/*
 * Wraps getConciergeOrderLimit as a flow use case that takes one Concierge2020 and emits one
 * Concierge2020. How the limit is obtained is left to the repository.
 */
package mars.nomad.com.a4_concierge_core.usecase

import com.torbezo.mars.nsdefaultprojectsettings.base.base_use_case.BaseUseCaseFlowWithObject
import kotlinx.coroutines.flow.Flow
import mars.nomad.com.a4_concierge_core.entity.Concierge2020
import mars.nomad.com.a4_concierge_core.repository.IConciergeRepository

class UseCaseGetConciergeOrderLimit(private val repository: IConciergeRepository):BaseUseCaseFlowWithObject<Concierge2020,Concierge2020>(){

    /**
     * The concierge is forwarded as is and the repository flow returned unchanged.
     */
    override suspend fun run(concierge: Concierge2020):Flow<Concierge2020>{
        return repository.getConciergeOrderLimit(concierge)
    }
}

/*
 * Wraps getConciergeItemFromSv with the same Int-to-Concierge2020-list signature as the FromDb use
 * case.
 */
package mars.nomad.com.a4_concierge_core.usecase

import com.torbezo.mars.nsdefaultprojectsettings.base.base_use_case.BaseUseCaseFlowWithObject
import kotlinx.coroutines.flow.Flow
import mars.nomad.com.a4_concierge_core.entity.Concierge2020
import mars.nomad.com.a4_concierge_core.repository.IConciergeRepository

class UseCaseGetConciergeItemFromSv(private val repository:IConciergeRepository):BaseUseCaseFlowWithObject<Int,List<Concierge2020>>(){

    /**
     * Passes the id through and returns the repository flow unchanged.
     */
    override suspend fun run(id:Int):Flow<List<Concierge2020>>{
        return repository.getConciergeItemFromSv(id)
    }
}

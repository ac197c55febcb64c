/*
 * Wraps getConciergeItemFromDb as a flow use case mapping an Int id to Concierge2020 items. Its
 * signature mirrors the FromSv use case.
 */
package mars.nomad.com.a4_concierge_core.usecase

import com.torbezo.mars.nsdefaultprojectsettings.base.base_use_case.BaseUseCaseFlowWithObject
import kotlinx.coroutines.flow.Flow
import mars.nomad.com.a4_concierge_core.entity.Concierge2020
import mars.nomad.com.a4_concierge_core.repository.IConciergeRepository

class UseCaseGetConciergeItemFromDb(private val repository:IConciergeRepository):BaseUseCaseFlowWithObject<Int,List<Concierge2020>>(){

    /**
     * Passes the id through and returns the repository flow unchanged.
     */
    override suspend fun run(id:Int):Flow<List<Concierge2020>>{
        return repository.getConciergeItemFromDb(id)
    }
}

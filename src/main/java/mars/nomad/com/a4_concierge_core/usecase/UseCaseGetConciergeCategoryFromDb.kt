/*
 * Wraps getConciergeCategoryFormDB as a flow use case mapping an Int id to a list of
 * ConciergeCategory2020. UseCaseGetConciergeCategoryFromSv has the same signature.
 */
package mars.nomad.com.a4_concierge_core.usecase

import com.torbezo.mars.nsdefaultprojectsettings.base.base_use_case.BaseUseCaseFlowWithObject
import kotlinx.coroutines.flow.Flow
import mars.nomad.com.a4_concierge_core.entity.ConciergeCategory2020
import mars.nomad.com.a4_concierge_core.repository.IConciergeRepository

class UseCaseGetConciergeCategoryFromDb(private val repository:IConciergeRepository):BaseUseCaseFlowWithObject<Int,List<ConciergeCategory2020>>(){

    /**
     * Passes the id through and returns the repository flow unchanged.
     */
    override suspend fun run(id:Int):Flow<List<ConciergeCategory2020>>{
        return repository.getConciergeCategoryFormDB(id)
    }

}

/*
 * Wraps getConciergeCategoryFormSv as a flow use case with the same Int-to-category-list signature
 * as the FromDb use case, so callers can swap one for the other.
 */
package mars.nomad.com.a4_concierge_core.usecase

import com.torbezo.mars.nsdefaultprojectsettings.base.base_use_case.BaseUseCaseFlowWithObject
import kotlinx.coroutines.flow.Flow
import mars.nomad.com.a4_concierge_core.entity.ConciergeCategory2020
import mars.nomad.com.a4_concierge_core.repository.IConciergeRepository

class UseCaseGetConciergeCategoryFromSv(private val repository:IConciergeRepository):BaseUseCaseFlowWithObject<Int,List<ConciergeCategory2020>>(){

    /**
     * Returns the repository flow unchanged.
     */
    override suspend fun run(id:Int):Flow<List<ConciergeCategory2020>>{
        return  repository.getConciergeCategoryFormSv(id)
    }
}

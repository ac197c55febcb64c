/*
 * Wraps the repository's concierge usage check as a flow use case that takes one String argument.
 */
package mars.nomad.com.a4_concierge_core.usecase

import com.torbezo.mars.nsdefaultprojectsettings.base.base_use_case.BaseUseCaseFlowWithObject
import kotlinx.coroutines.flow.Flow
import mars.nomad.com.a4_concierge_core.entity.ConciergeUsage
import mars.nomad.com.a4_concierge_core.repository.IConciergeRepository

class UseCaseCheckConciergeUsage(private val repository:IConciergeRepository):BaseUseCaseFlowWithObject<String,List<ConciergeUsage>>(){

    /**
     * The string is passed through untouched, so any check on it belongs to the repository.
     */
    override suspend fun run(s:String): Flow<List<ConciergeUsage>> {
        return repository.checkConciergeUsage(s)
    }


}

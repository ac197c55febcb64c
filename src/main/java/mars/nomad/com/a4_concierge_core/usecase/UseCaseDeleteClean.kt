/*
 * Wraps the repository's cleaning deletion as a flow use case keyed by an Int id, emitting Unit
 * rather than data.
 */
package mars.nomad.com.a4_concierge_core.usecase

import com.torbezo.mars.nsdefaultprojectsettings.base.base_use_case.BaseUseCaseFlowWithObject
import kotlinx.coroutines.flow.Flow
import mars.nomad.com.a4_concierge_core.repository.IConciergeRepository

class UseCaseDeleteClean(private val repository: IConciergeRepository):BaseUseCaseFlowWithObject<Int,Unit>(){

    /**
     * Returns the repository flow unchanged.
     */
    override suspend fun run(id:Int):Flow<Unit>{
        return repository.deleteCleaning(id)
    }
}

/*
 * Wraps the repository's concierge detail query as a flow use case mapping an Int id to
 * OptionWrapper items from the order core package.
 */
package mars.nomad.com.a4_concierge_core.usecase

import com.torbezo.mars.nsdefaultprojectsettings.base.base_use_case.BaseUseCaseFlowWithObject
import kotlinx.coroutines.flow.Flow
import mars.nomad.com.a12_order_core.datamodel.OptionWrapper
import mars.nomad.com.a4_concierge_core.repository.IConciergeRepository

class UseCaseGetConciergeDetail(private val repository:IConciergeRepository):BaseUseCaseFlowWithObject<Int, List<OptionWrapper>>(){

    /**
     * The id is passed through untouched and the flow returned as is.
     */
    override suspend fun run(id:Int): Flow<List<OptionWrapper>> {
        return repository.getConciergeDetail(id)
    }
}

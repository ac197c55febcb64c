/*
 * Wraps orderDND as a flow use case that takes two String arguments and emits Unit.
 */
package mars.nomad.com.a4_concierge_core.usecase

import com.torbezo.mars.nsdefaultprojectsettings.base.base_use_case.BaseUseCaseFlowWithTwo
import kotlinx.coroutines.flow.Flow
import mars.nomad.com.a4_concierge_core.repository.IConciergeRepository

class UseCaseOrderDND(private val repository: IConciergeRepository):BaseUseCaseFlowWithTwo<String,String,Unit>(){

    /**
     * Keeps param1 and param2 in this order when calling orderDND, so swapping them at the call
     * site changes what is sent.
     */
    override suspend fun run(param1:String,param2:String): Flow<Unit> {
        return repository.orderDND(param1,param2)
    }

}

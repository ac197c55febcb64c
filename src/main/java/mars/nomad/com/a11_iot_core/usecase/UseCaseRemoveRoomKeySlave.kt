/*
 * Delegates slave removal to the repository. run passes masterSeq before slaveSeq; both are Int,
 * so swapped arguments would still compile. It returns the Flow unchanged.
 */
package mars.nomad.com.a11_iot_core.usecase

import com.torbezo.mars.nsdefaultprojectsettings.base.base_use_case.BaseUseCaseFlowWithTwo
import kotlinx.coroutines.flow.Flow
import mars.nomad.com.a11_iot_core.repositroy.IIotRepositroy

class UseCaseRemoveRoomKeySlave(private val repositroy: IIotRepositroy) : BaseUseCaseFlowWithTwo<Int, Int, Unit>() {
    override suspend fun run(masterSeq : Int, slaveSeq : Int) : Flow<Unit>
    = repositroy.removeRoomkeySlave(masterSeq, slaveSeq)
}

/*
 * Wraps the repository's PIN lookup as a flow use case: run passes its Int argument unchanged as
 * the lock id and returns the repository's Flow as is.
 */
package mars.nomad.com.a11_iot_core.usecase

import com.torbezo.mars.nsdefaultprojectsettings.base.base_use_case.BaseUseCaseFlowWithObject
import kotlinx.coroutines.flow.Flow
import mars.nomad.com.a11_iot_core.api.response.GetSmartELockPINResponse2
import mars.nomad.com.a11_iot_core.repositroy.IIotRepositroy

class UseCaseGetSmartELockPIN2(private val repositroy : IIotRepositroy) : BaseUseCaseFlowWithObject<Int, GetSmartELockPINResponse2>() {
    override suspend fun run(lockId : Int) : Flow<GetSmartELockPINResponse2> = repositroy.getSmartELockPIN2(lockId)
}

/*
 * Mirrors the non-debug door lock key use case with the same three string inputs, but calls the
 * repository's getRacosDoorLockKeyDebug instead.
 */
package mars.nomad.com.a11_iot_core.usecase

import com.torbezo.mars.nsdefaultprojectsettings.base.base_use_case.BaseUseCaseFlowWithThree
import kotlinx.coroutines.flow.Flow
import mars.nomad.com.a11_iot_core.repositroy.IIotRepositroy

class UseCaseGetRacosDoorLockKeyDebug(
    private val repositroy: IIotRepositroy
) : BaseUseCaseFlowWithThree<String, String, String, String>() {
    /**
     * Only the repository method differs from UseCaseGetRacosDoorLockKey; the parameters and the
     * result type are the same.
     */
    override suspend fun run(deviceId: String, start: String, finish: String): Flow<String> {
        return repositroy.getRacosDoorLockKeyDebug(deviceId,start,finish)
    }

}

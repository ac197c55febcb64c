/*
 * Wraps the repository's getSmartELockPIN as a use case with no inputs that returns a Flow of
 * GetSmartELockPINResponse.
 */
package mars.nomad.com.a11_iot_core.usecase

import com.torbezo.mars.nsdefaultprojectsettings.base.base_use_case.BaseUseCaseFlow
import kotlinx.coroutines.flow.Flow
import mars.nomad.com.a11_iot_core.api.response.GetSmartELockPINResponse
import mars.nomad.com.a11_iot_core.repositroy.IIotRepositroy

class UseCaseGetSmartELockPIN(
    private val repositroy : IIotRepositroy
) : BaseUseCaseFlow<GetSmartELockPINResponse>() {
    /**
     * The repository's Flow is handed back as is, with no mapping.
     */
    override suspend fun run(): Flow<GetSmartELockPINResponse> {
        return repositroy.getSmartELockPIN()
    }
}

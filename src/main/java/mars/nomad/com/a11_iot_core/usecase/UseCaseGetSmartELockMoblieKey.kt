/*
 * Exposes the repository's getSmartELockMoblieKey as a parameterless use case that yields a Flow
 * of GetSmartELockMoblieKeyResponse.
 */
package mars.nomad.com.a11_iot_core.usecase

import com.torbezo.mars.nsdefaultprojectsettings.base.base_use_case.BaseUseCaseFlow
import kotlinx.coroutines.flow.Flow
import mars.nomad.com.a11_iot_core.api.response.GetSmartELockMoblieKeyResponse
import mars.nomad.com.a11_iot_core.repositroy.IIotRepositroy

class UseCaseGetSmartELockMoblieKey(
    private val repositroy : IIotRepositroy
) : BaseUseCaseFlow<GetSmartELockMoblieKeyResponse>() {
    /**
     * No input is needed. UseCaseGetSmartELockMoblieKey2 calls a separate repository method with
     * its own response type.
     */
    override suspend fun run(): Flow<GetSmartELockMoblieKeyResponse> {
        return repositroy.getSmartELockMoblieKey()
    }
}

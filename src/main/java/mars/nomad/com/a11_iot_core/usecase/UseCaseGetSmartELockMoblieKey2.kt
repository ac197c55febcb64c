/*
 * A parameterless use case that returns the repository's getSmartELockMoblieKey2 Flow, typed with
 * GetSmartELockMoblieKeyResponse2.
 */
package mars.nomad.com.a11_iot_core.usecase

import com.torbezo.mars.nsdefaultprojectsettings.base.base_use_case.BaseUseCaseFlow
import kotlinx.coroutines.flow.Flow
import mars.nomad.com.a11_iot_core.api.response.GetSmartELockMoblieKeyResponse2
import mars.nomad.com.a11_iot_core.repositroy.IIotRepositroy

class UseCaseGetSmartELockMoblieKey2(
    private val repositroy : IIotRepositroy
) : BaseUseCaseFlow<GetSmartELockMoblieKeyResponse2>() {
    /**
     * It differs from UseCaseGetSmartELockMoblieKey in both the repository method and the response
     * class, so the two are not interchangeable.
     */
    override suspend fun run(): Flow<GetSmartELockMoblieKeyResponse2> {
        return repositroy.getSmartELockMoblieKey2()
    }
}

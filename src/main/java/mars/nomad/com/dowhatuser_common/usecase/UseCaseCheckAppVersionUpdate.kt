/*
 * Wraps IVersionRepository.checkVersionUpdate as a one-argument flow use case: the caller's local
 * app version string goes in, and the repository's Boolean Flow comes back unchanged.
 */
package mars.nomad.com.dowhatuser_common.usecase

import com.torbezo.mars.nsdefaultprojectsettings.base.base_use_case.BaseUseCaseFlowWithObject
import kotlinx.coroutines.flow.Flow
import mars.nomad.com.dowhatuser_common.repository.IVersionRepository

class UseCaseCheckAppVersionUpdate(
    private val repository: IVersionRepository
) : BaseUseCaseFlowWithObject<String, Boolean>() {
    override suspend fun run(localAppVersion: String): Flow<Boolean> {
        return repository.checkVersionUpdate(localAppVersion)
    }
}

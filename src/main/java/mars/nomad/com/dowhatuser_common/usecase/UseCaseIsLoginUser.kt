/*
 * Reports login state as a Flow of Boolean by delegating to ICommonRepository.isLoginUser; the use
 * case adds nothing of its own.
 */
package mars.nomad.com.dowhatuser_common.usecase

import com.torbezo.mars.nsdefaultprojectsettings.base.base_use_case.BaseUseCaseFlow
import kotlinx.coroutines.flow.Flow
import mars.nomad.com.dowhatuser_common.repository.ICommonRepository

class UseCaseIsLoginUser(
    private val repository: ICommonRepository
) : BaseUseCaseFlow<Boolean>() {
    override suspend fun run(): Flow<Boolean> {
        return repository.isLoginUser()
    }
}

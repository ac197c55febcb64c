/*
 * Starts an automatic check-in attempt through the check-in repository; run takes no input and
 * returns the repository's Flow of Boolean as is.
 */
package mars.nomad.com.dowhatuser_common.usecase

import com.torbezo.mars.nsdefaultprojectsettings.base.base_use_case.BaseUseCaseFlow
import kotlinx.coroutines.flow.Flow
import mars.nomad.com.dowhatuser_common.repository.ICheckInRepository

class UsecaseTryAutoCheckInAsUser(private val repository : ICheckInRepository) :
    BaseUseCaseFlow<Boolean>() {
    override suspend fun run(): Flow<Boolean> {
        return repository.tryAutoCheckInAsUser()
    }
}

/*
 * Asks the check-in repository whether the user is checked in; run takes no input and returns the
 * repository's Flow of Boolean directly.
 */
package mars.nomad.com.dowhatuser_common.usecase

import com.torbezo.mars.nsdefaultprojectsettings.base.base_use_case.BaseUseCaseFlow
import kotlinx.coroutines.flow.Flow
import mars.nomad.com.dowhatuser_common.repository.ICheckInRepository

class UsecaseIsUserCheckedIn(private val repository : ICheckInRepository) :
    BaseUseCaseFlow<Boolean>() {
    override suspend fun run(): Flow<Boolean> {
        return repository.isUserCheckedIn()
    }
}

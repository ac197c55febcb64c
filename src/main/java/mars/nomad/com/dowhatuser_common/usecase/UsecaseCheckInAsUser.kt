/*
 * Checks the user in: run passes a string and a Boolean flag to the check-in repository's
 * checkInAsUser and returns the resulting Flow of String unchanged.
 */
package mars.nomad.com.dowhatuser_common.usecase

import com.torbezo.mars.nsdefaultprojectsettings.base.base_use_case.BaseUseCaseFlowWithTwo
import kotlinx.coroutines.flow.Flow
import mars.nomad.com.dowhatuser_common.repository.ICheckInRepository

class UsecaseCheckInAsUser(private val repository : ICheckInRepository) :
    BaseUseCaseFlowWithTwo<String, Boolean, String>() {
    override suspend fun run(param1: String, param2: Boolean): Flow<String> {
        return repository.checkInAsUser(param1, param2)
    }
}

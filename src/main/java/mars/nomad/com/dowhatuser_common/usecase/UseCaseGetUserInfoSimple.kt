/*
 * Loads the simple user info as a no-argument flow use case, returning the Flow of
 * UserInfoSimpleResponse from ICommonRepository.getUserInfoSimple without any mapping.
 */
package mars.nomad.com.dowhatuser_common.usecase

import com.torbezo.mars.nsdefaultprojectsettings.base.base_use_case.BaseUseCaseFlow
import kotlinx.coroutines.flow.Flow
import mars.nomad.com.dowhatuser_common.api.UserInfoSimpleResponse
import mars.nomad.com.dowhatuser_common.repository.ICommonRepository

class UseCaseGetUserInfoSimple(
    private val repository: ICommonRepository
) : BaseUseCaseFlow<UserInfoSimpleResponse>() {
    override suspend fun run(): Flow<UserInfoSimpleResponse> {
        return repository.getUserInfoSimple()
    }
}

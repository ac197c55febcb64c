/*
 * Looks up a customer's point data by passing the customer number to
 * ICommonRepository.getUserHLivePoint and returning its Flow of UserHLivePointResponse unchanged;
 * the number is not checked here.
 */
package mars.nomad.com.dowhatuser_common.usecase

import com.torbezo.mars.nsdefaultprojectsettings.base.base_use_case.BaseUseCaseFlowWithObject
import kotlinx.coroutines.flow.Flow
import mars.nomad.com.dowhatuser_common.api.UserHLivePointResponse
import mars.nomad.com.dowhatuser_common.repository.ICommonRepository

class UseCaseGetUserPoint(
    private val repository: ICommonRepository
) : BaseUseCaseFlowWithObject<String, UserHLivePointResponse>() {
    override suspend fun run(custNo: String): Flow<UserHLivePointResponse> {
        return repository.getUserHLivePoint(custNo)
    }
}

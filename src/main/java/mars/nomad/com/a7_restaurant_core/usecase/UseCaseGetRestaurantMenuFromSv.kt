/*
 * Exposes the Sv menu lookup as a four-input use case whose type arguments mirror run: one
 * required itemSeq and three nullable custom values. run forwards them to getRestaurantMenuFromSv
 * and returns its response Flow untouched.
 */
package mars.nomad.com.a7_restaurant_core.usecase

import com.torbezo.mars.nsdefaultprojectsettings.base.base_use_case.BaseUseCaseFlowWithFour
import kotlinx.coroutines.flow.Flow
import mars.nomad.com.a7_restaurant_core.api.UserRestaurantResponse
import mars.nomad.com.a7_restaurant_core.repository.IRestaurantRepository

class UseCaseGetRestaurantMenuFromSv(
    private val repository: IRestaurantRepository
) : BaseUseCaseFlowWithFour<String, String?, String?, String?, UserRestaurantResponse>() {
    override suspend fun run(
        itemSeq: String,
        customCompanySeq: String?,
        customHotelSeq: String?,
        customAuthCode: String?
    ): Flow<UserRestaurantResponse> {
        // Order must match the repository signature; the last three are all String?, so swapping
        // them would still compile.
        return repository.getRestaurantMenuFromSv(itemSeq, customCompanySeq, customHotelSeq, customAuthCode)
    }
}

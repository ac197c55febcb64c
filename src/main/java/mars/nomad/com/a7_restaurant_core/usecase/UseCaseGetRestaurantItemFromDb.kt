/*
 * Adapts the Db restaurant lookup to a use case with one String input: run passes categorySeq
 * unchanged to getRestaurantItemFromDb, so an empty or unknown categorySeq is handled only by the
 * repository.
 */
package mars.nomad.com.a7_restaurant_core.usecase

import com.torbezo.mars.nsdefaultprojectsettings.base.base_use_case.BaseUseCaseFlowWithObject
import kotlinx.coroutines.flow.Flow
import mars.nomad.com.a7_restaurant_core.entity.Restaurant2020
import mars.nomad.com.a7_restaurant_core.repository.IRestaurantRepository

class UseCaseGetRestaurantItemFromDb (
    private val repository: IRestaurantRepository
) : BaseUseCaseFlowWithObject<String, List<Restaurant2020>>() {
    override suspend fun run(categorySeq: String): Flow<List<Restaurant2020>> {
        return repository.getRestaurantItemFromDb(categorySeq)
    }
}

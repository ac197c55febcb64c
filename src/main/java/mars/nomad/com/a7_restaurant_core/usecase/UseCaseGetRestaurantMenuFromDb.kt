/*
 * Adapts the Db menu lookup to a use case keyed by one String: run passes itemSeq directly to
 * getRestaurantMenuFromDb and returns its Flow, leaving empty or unmatched results to the
 * repository.
 */
package mars.nomad.com.a7_restaurant_core.usecase

import com.torbezo.mars.nsdefaultprojectsettings.base.base_use_case.BaseUseCaseFlowWithObject
import kotlinx.coroutines.flow.Flow
import mars.nomad.com.a7_restaurant_core.entity.RestaurantMenu2020
import mars.nomad.com.a7_restaurant_core.repository.IRestaurantRepository

class UseCaseGetRestaurantMenuFromDb(
    private val repository: IRestaurantRepository
) : BaseUseCaseFlowWithObject<String, List<RestaurantMenu2020>>(){
    override suspend fun run(itemSeq: String): Flow<List<RestaurantMenu2020>> {
        return repository.getRestaurantMenuFromDb(itemSeq)
    }
}

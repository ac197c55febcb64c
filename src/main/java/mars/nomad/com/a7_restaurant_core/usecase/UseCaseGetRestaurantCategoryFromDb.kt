/*
 * Wraps the Db category lookup as a use case with no input: run forwards straight to
 * getRestaurantCategoryFromDb and returns its Flow unchanged, adding no filtering, caching or
 * error handling.
 */
package mars.nomad.com.a7_restaurant_core.usecase

import com.torbezo.mars.nsdefaultprojectsettings.base.base_use_case.BaseUseCaseFlow
import kotlinx.coroutines.flow.Flow
import mars.nomad.com.a7_restaurant_core.entity.RestaurantCategory2020
import mars.nomad.com.a7_restaurant_core.repository.IRestaurantRepository

class UseCaseGetRestaurantCategoryFromDb(
    private val repository: IRestaurantRepository
): BaseUseCaseFlow<List<RestaurantCategory2020>>() {
    override suspend fun run(): Flow<List<RestaurantCategory2020>> {
        return repository.getRestaurantCategoryFromDb()
    }
}

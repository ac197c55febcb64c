/*
 * Wraps the Sv category lookup as a use case with no input: run calls getRestaurantCategoryFromSv
 * and returns that Flow as is, so errors and empty results surface from the repository alone.
 */
package mars.nomad.com.a7_restaurant_core.usecase

import com.torbezo.mars.nsdefaultprojectsettings.base.base_use_case.BaseUseCaseFlow
import kotlinx.coroutines.flow.Flow
import mars.nomad.com.a7_restaurant_core.entity.RestaurantCategory2020
import mars.nomad.com.a7_restaurant_core.repository.IRestaurantRepository

class UseCaseGetRestaurantCategoryListFromSv (
    private val repository: IRestaurantRepository
) : BaseUseCaseFlow<List<RestaurantCategory2020>>() {
    override suspend fun run(): Flow<List<RestaurantCategory2020>> {
        return repository.getRestaurantCategoryFromSv()
    }
}

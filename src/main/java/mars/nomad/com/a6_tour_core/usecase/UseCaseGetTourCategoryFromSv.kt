/*
 * Use case for tour categories from the repository's server variant, parallel to the db one.
 */
package mars.nomad.com.a6_tour_core.usecase

import com.torbezo.mars.nsdefaultprojectsettings.base.base_use_case.BaseUseCaseFlow

import kotlinx.coroutines.flow.Flow

import mars.nomad.com.a6_tour_core.entity.TourCategory
import mars.nomad.com.a6_tour_core.repository.ITourRepository

class UseCaseGetTourCategoryFromSv(
    private val repository: ITourRepository
) :BaseUseCaseFlow<List<TourCategory>>(){

    /**
     * Passes straight through to getTourCategoryFromSv, so collectors receive exactly that flow.
     */
    override suspend fun run(): Flow<List<TourCategory>> {
        return repository.getTourCategoryFromSv()
    }

}

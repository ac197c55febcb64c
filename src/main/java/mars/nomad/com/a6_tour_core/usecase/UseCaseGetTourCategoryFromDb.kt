/*
 * Use case that exposes locally stored tour categories by handing back the repository's db flow.
 */
package mars.nomad.com.a6_tour_core.usecase

import com.torbezo.mars.nsdefaultprojectsettings.base.base_use_case.BaseUseCaseFlow

import kotlinx.coroutines.flow.Flow

import mars.nomad.com.a6_tour_core.entity.TourCategory
import mars.nomad.com.a6_tour_core.repository.ITourRepository

class UseCaseGetTourCategoryFromDb(
    private val repository: ITourRepository
) : BaseUseCaseFlow<List<TourCategory>>() {

    /**
     * Returns the repository flow unchanged, with no mapping or error handling added here.
     */
    override suspend fun run(): Flow<List<TourCategory>> {
        return repository.getTourCategoryFromDb()
    }
}

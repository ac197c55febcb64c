/*
 * Use case that loads one category's tours from the server variant, taking the category seq as
 * input.
 */
package mars.nomad.com.a6_tour_core.usecase

import com.torbezo.mars.nsdefaultprojectsettings.base.base_use_case.BaseUseCaseFlowWithObject

import kotlinx.coroutines.flow.Flow

import mars.nomad.com.a6_tour_core.entity.Tour2020
import mars.nomad.com.a6_tour_core.repository.ITourRepository

class UseCaseGetTourItemFromSv(
    private val repository: ITourRepository
) :BaseUseCaseFlowWithObject<Int, List<Tour2020>>(){

    /**
     * inputSeq goes to getTourItemFromSv as categorytSeq without checks, and the flow comes back
     * untouched.
     */
    override suspend fun run(inputSeq: Int): Flow<List<Tour2020>> {
        return repository.getTourItemFromSv(inputSeq)
    }

}

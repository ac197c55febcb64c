/*
 * Use case that turns a tour seq into a flow of that tour's Tour2020 detail through the
 * repository.
 */
package mars.nomad.com.a6_tour_core.usecase

import com.torbezo.mars.nsdefaultprojectsettings.base.base_use_case.BaseUseCaseFlowWithObject

import kotlinx.coroutines.flow.Flow

import mars.nomad.com.a6_tour_core.entity.Tour2020
import mars.nomad.com.a6_tour_core.repository.ITourRepository

class UseCaseGetTourDetail(private val repository: ITourRepository)
    : BaseUseCaseFlowWithObject<Int, Tour2020>() {
    /**
     * input is forwarded unchecked as the tour seq, and no validation happens here.
     */
    override suspend fun run(input: Int): Flow<Tour2020> {
        return repository.getTourDetail(input)
    }
}

/*
 * Loads a review list page through the repository using four Int arguments and one Boolean,
 * returning the raw ReviewListResponse.
 */
package mars.nomad.com.a5_roomservice_core.usecase

import com.torbezo.mars.nsdefaultprojectsettings.base.base_use_case.BaseUseCaseFlowWithFive
import mars.nomad.com.a5_roomservice_core.api.ReviewListResponse
import mars.nomad.com.a5_roomservice_core.repository.IRoomServiceRepository

class UseCaseReviewList(
    private val repository: IRoomServiceRepository
) : BaseUseCaseFlowWithFive<
        Int,
        Int,
        Int,
        Boolean,
        Int,
        ReviewListResponse
        >() {

    // The arguments are passed by position in the same order. Swapping two of the Int parameters
    // would still compile but send different values.
    override suspend fun run(
        a : Int,
        b : Int,
        c : Int,
        d : Boolean,
        e : Int
    ) = repository.loadReviewList( a, b, c, d, e )
}

/*
 * Wraps the repository's review deletion as a use case that takes the review id as a String and
 * yields Unit.
 */
package mars.nomad.com.a5_roomservice_core.usecase

import com.torbezo.mars.nsdefaultprojectsettings.base.base_use_case.BaseUseCaseFlowWithObject
import mars.nomad.com.a5_roomservice_core.repository.IRoomServiceRepository

class UseCaseDeleteRoomServiceReview (private val repository: IRoomServiceRepository) : BaseUseCaseFlowWithObject<String, Unit>(){

    /**
     * Passes the id straight through, so any failure comes from the repository.
     */
    override suspend fun run( reviewId : String) = repository.deleteRoomServiceReview(reviewId)
}

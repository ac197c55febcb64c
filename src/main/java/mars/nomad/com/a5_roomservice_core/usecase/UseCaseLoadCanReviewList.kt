/*
 * Lists the room service orders that can still receive a review, with no input, by delegating to
 * the repository.
 */
package mars.nomad.com.a5_roomservice_core.usecase

import com.torbezo.mars.nsdefaultprojectsettings.base.base_use_case.BaseUseCaseFlow
import mars.nomad.com.a5_roomservice_core.entity.RoomServiceReviewCandidate
import mars.nomad.com.a5_roomservice_core.repository.IRoomServiceRepository

class UseCaseLoadCanReviewList (private val repository: IRoomServiceRepository) : BaseUseCaseFlow<List<RoomServiceReviewCandidate>>(){

    /**
     * Because it has no parameter, it extends the argument-less base use case.
     */
    override suspend fun run() = repository.loadCanReviewList()
}

/*
 * Submits a room service review built as a ReviewParam to the repository, yielding Unit.
 */
package mars.nomad.com.a5_roomservice_core.usecase

import com.torbezo.mars.nsdefaultprojectsettings.base.base_use_case.BaseUseCaseFlowWithObject
import mars.nomad.com.a5_roomservice_core.entity.ReviewParam
import mars.nomad.com.a5_roomservice_core.repository.IRoomServiceRepository

class UseCaseWriteRoomServiceReview (private val repository: IRoomServiceRepository) : BaseUseCaseFlowWithObject<ReviewParam, Unit>(){

    /**
     * No checks run here, so an incomplete param reaches the repository as is.
     */
    override suspend fun run( reviewParam : ReviewParam ) = repository.writeRoomServiceReview( reviewParam )
}

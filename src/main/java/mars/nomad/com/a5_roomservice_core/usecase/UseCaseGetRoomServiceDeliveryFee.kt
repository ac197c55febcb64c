/*
 * Fetches delivery fee data for an Int id through the repository, typed as a list of RoomService
 * rather than a separate fee type.
 */
package mars.nomad.com.a5_roomservice_core.usecase

import com.torbezo.mars.nsdefaultprojectsettings.base.base_use_case.BaseUseCaseFlowWithObject
import mars.nomad.com.a5_roomservice_core.entity.RoomService
import mars.nomad.com.a5_roomservice_core.repository.IRoomServiceRepository

class UseCaseGetRoomServiceDeliveryFee (private val repository: IRoomServiceRepository) : BaseUseCaseFlowWithObject<Int, List<RoomService>>(){

    /**
     * The id goes straight through and the repository's list comes back as is.
     */
    override suspend fun run( id : Int ) = repository.getRoomServiceDeliveryFee( id )
}

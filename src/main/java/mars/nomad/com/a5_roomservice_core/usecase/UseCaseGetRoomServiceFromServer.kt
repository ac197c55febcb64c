/*
 * Fetches room service items for an Int id from the server through the repository, returning the
 * same list type as the database variant.
 */
package mars.nomad.com.a5_roomservice_core.usecase

import com.torbezo.mars.nsdefaultprojectsettings.base.base_use_case.BaseUseCaseFlowWithObject
import mars.nomad.com.a5_roomservice_core.entity.RoomService
import mars.nomad.com.a5_roomservice_core.repository.IRoomServiceRepository

class UseCaseGetRoomServiceFromServer (private val repository: IRoomServiceRepository) : BaseUseCaseFlowWithObject<Int, List<RoomService>>(){

    /**
     * Pure delegation: nothing here writes the fetched items locally.
     */
    override suspend fun run( id : Int ) = repository.getRoomServiceFromServer( id )
}

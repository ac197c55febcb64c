/*
 * Loads room service items for an Int id from the local database through the repository, with no
 * mapping of its own.
 */
package mars.nomad.com.a5_roomservice_core.usecase

import com.torbezo.mars.nsdefaultprojectsettings.base.base_use_case.BaseUseCaseFlowWithObject
import mars.nomad.com.a5_roomservice_core.entity.RoomService
import mars.nomad.com.a5_roomservice_core.repository.IRoomServiceRepository

class UseCaseGetRoomServiceFromDb (private val repository: IRoomServiceRepository) : BaseUseCaseFlowWithObject<Int, List<RoomService>>(){

    /**
     * The server-backed counterpart takes the same id and returns the same type.
     */
    override suspend fun run( id : Int ) = repository.getRoomServiceFromDb( id )
}

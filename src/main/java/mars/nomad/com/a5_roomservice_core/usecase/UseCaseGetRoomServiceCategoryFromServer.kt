/*
 * Fetches room service categories for an Int id from the server by delegating to the repository,
 * returning the same list type as the database variant.
 */
package mars.nomad.com.a5_roomservice_core.usecase

import com.torbezo.mars.nsdefaultprojectsettings.base.base_use_case.BaseUseCaseFlowWithObject
import mars.nomad.com.a5_roomservice_core.entity.RoomServiceCategory
import mars.nomad.com.a5_roomservice_core.repository.IRoomServiceRepository

class UseCaseGetRoomServiceCategoryFromServer (private val repository: IRoomServiceRepository) : BaseUseCaseFlowWithObject<Int, List<RoomServiceCategory>>(){

    /**
     * Nothing here saves the result to the database.
     */
    override suspend fun run( id : Int ) = repository.getRoomServiceCategoryFromServer( id )
}

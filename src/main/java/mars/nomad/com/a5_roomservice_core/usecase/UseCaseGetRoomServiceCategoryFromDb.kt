/*
 * Loads room service categories for an Int id from the local database by handing the id straight
 * to the repository.
 */
package mars.nomad.com.a5_roomservice_core.usecase

import com.torbezo.mars.nsdefaultprojectsettings.base.base_use_case.BaseUseCaseFlowWithObject
import mars.nomad.com.a5_roomservice_core.entity.RoomServiceCategory
import mars.nomad.com.a5_roomservice_core.repository.IRoomServiceRepository

class UseCaseGetRoomServiceCategoryFromDb (private val repository: IRoomServiceRepository) : BaseUseCaseFlowWithObject<Int, List<RoomServiceCategory>>(){

    /**
     * Only the stored copy is read here. Fetching from the server is the separate use case that
     * takes the same id.
     */
    override suspend fun run( id : Int ) = repository.getRoomServiceCategoryFromDb( id )
}

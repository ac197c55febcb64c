/*
 * Fetches the options for an Int id from the server, typed as OptionWrapper from the order core
 * module rather than a room service entity.
 */
package mars.nomad.com.a5_roomservice_core.usecase

import com.torbezo.mars.nsdefaultprojectsettings.base.base_use_case.BaseUseCaseFlowWithObject
import mars.nomad.com.a12_order_core.datamodel.OptionWrapper
import mars.nomad.com.a5_roomservice_core.repository.IRoomServiceRepository

class UseCaseGetRoomServiceOptionFromServer ( private val repository: IRoomServiceRepository ) : BaseUseCaseFlowWithObject<Int, List<OptionWrapper>>(){
    /**
     * The id is passed through without validation.
     */
    override suspend fun run(id: Int) = repository.getRoomServiceOptionFromServer( id )
}

/*
 * Looks up state by an Int id through the repository's getRoomControlState and hands back a Flow
 * of IotRemoteStateResponse.
 */
package mars.nomad.com.a11_iot_core.usecase

import com.torbezo.mars.nsdefaultprojectsettings.base.base_use_case.BaseUseCaseFlowWithObject
import kotlinx.coroutines.flow.Flow
import mars.nomad.com.a11_iot_core.api.response.IotRemoteStateResponse
import mars.nomad.com.a11_iot_core.repositroy.IIotRepositroy

class UseCaseGetRoomControlState(
    private val repositroy: IIotRepositroy
) : BaseUseCaseFlowWithObject<Int, IotRemoteStateResponse>() {
    /**
     * The result type comes from the api.response package, and callers receive it as is, with no
     * conversion to an entity type.
     */
    override suspend fun run(id : Int): Flow<IotRemoteStateResponse> {
        return repositroy.getRoomControlState(id)
    }
}

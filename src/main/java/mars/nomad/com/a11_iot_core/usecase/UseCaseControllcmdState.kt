/*
 * Wraps the repository's controllcmdState call as a single-object use case: a DeviceControlParam
 * goes in and a Flow of Unit comes back.
 */
package mars.nomad.com.a11_iot_core.usecase

import com.torbezo.mars.nsdefaultprojectsettings.base.base_use_case.BaseUseCaseFlowWithObject
import kotlinx.coroutines.flow.Flow
import mars.nomad.com.a11_iot_core.entity.DeviceControlParam
import mars.nomad.com.a11_iot_core.repositroy.IIotRepositroy

class UseCaseControllcmdState(
    private val repositroy: IIotRepositroy
) : BaseUseCaseFlowWithObject<DeviceControlParam, Unit>() {
    /**
     * The Flow carries no data beyond Unit, and the repository's Flow is returned as is.
     */
    override suspend fun run(param: DeviceControlParam): Flow<Unit> {
        return repositroy.controllcmdState(param)
    }
}

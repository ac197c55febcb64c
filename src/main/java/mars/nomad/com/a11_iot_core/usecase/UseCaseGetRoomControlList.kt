/*
 * Exposes the repository's getRoomControlList as a parameterless use case that returns a Flow
 * emitting a List of IotRemote.
 */
package mars.nomad.com.a11_iot_core.usecase

import com.torbezo.mars.nsdefaultprojectsettings.base.base_use_case.BaseUseCaseFlow
import kotlinx.coroutines.flow.Flow
import mars.nomad.com.a11_iot_core.entity.IotRemote
import mars.nomad.com.a11_iot_core.repositroy.IIotRepositroy

class UseCaseGetRoomControlList(
    private val repositroy: IIotRepositroy
) : BaseUseCaseFlow<List<IotRemote>>() {
    /**
     * It takes no input, which matches extending BaseUseCaseFlow rather than one of its With
     * variants.
     */
    override suspend fun run(): Flow<List<IotRemote>> {
        return repositroy.getRoomControlList()
    }
}

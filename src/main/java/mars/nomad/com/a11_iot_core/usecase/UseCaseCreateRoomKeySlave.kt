/*
 * Adapts the repository's createRoomKeySlave to a two-argument use case that takes an Int hubId
 * and a String slave and returns a Flow of String.
 */
package mars.nomad.com.a11_iot_core.usecase

import com.torbezo.mars.nsdefaultprojectsettings.base.base_use_case.BaseUseCaseFlowWithTwo
import kotlinx.coroutines.flow.Flow
import mars.nomad.com.a11_iot_core.repositroy.IIotRepositroy

class UseCaseCreateRoomKeySlave(
    private val repositroy: IIotRepositroy
) : BaseUseCaseFlowWithTwo<Int, String, String>() {
    /**
     * The repository's Flow is returned without mapping or filtering.
     */
    override suspend fun run(hubId: Int, slave: String): Flow<String> {
        return repositroy.createRoomKeySlave(hubId, slave)
    }
}

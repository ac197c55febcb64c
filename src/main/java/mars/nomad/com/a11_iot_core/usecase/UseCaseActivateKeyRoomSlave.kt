/*
 * Exposes the repository's activateKeyRoomSlave call as a use case that takes three strings and
 * yields a Flow of Int.
 */
package mars.nomad.com.a11_iot_core.usecase

import com.torbezo.mars.nsdefaultprojectsettings.base.base_use_case.BaseUseCaseFlowWithThree
import kotlinx.coroutines.flow.Flow
import mars.nomad.com.a11_iot_core.repositroy.IIotRepositroy

class UseCaseActivateKeyRoomSlave(
    private val repositroy: IIotRepositroy
) : BaseUseCaseFlowWithThree<String, String, String, Int>() {
    /**
     * The arguments pass through unchanged and in the same order.
     */
    override suspend fun run(slave: String, role: String, status: String): Flow<Int> {
        return repositroy.activateKeyRoomSlave(slave, role, status)
    }
}

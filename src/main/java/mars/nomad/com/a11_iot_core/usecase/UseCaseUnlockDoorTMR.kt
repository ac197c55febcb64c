/*
 * Runs the repository's unlockDoorTMR with no input. The inferred return type comes from that call
 * and must fit the base class's Boolean type argument.
 */
package mars.nomad.com.a11_iot_core.usecase

import com.torbezo.mars.nsdefaultprojectsettings.base.base_use_case.BaseUseCaseFlow
import mars.nomad.com.a11_iot_core.repositroy.IIotRepositroy

class UseCaseUnlockDoorTMR(private val repositroy: IIotRepositroy) : BaseUseCaseFlow<Boolean>() {
    override suspend fun run() = repositroy.unlockDoorTMR()
}

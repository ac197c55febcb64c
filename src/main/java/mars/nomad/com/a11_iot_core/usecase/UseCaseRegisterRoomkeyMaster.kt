/*
 * Makes master registration a two-argument flow use case: run hands masterName, then masterCode,
 * to the repository and returns its Flow of Int untouched.
 */
package mars.nomad.com.a11_iot_core.usecase

import com.torbezo.mars.nsdefaultprojectsettings.base.base_use_case.BaseUseCaseFlowWithTwo
import kotlinx.coroutines.flow.Flow
import mars.nomad.com.a11_iot_core.repositroy.IIotRepositroy

class UseCaseRegisterRoomkeyMaster(private val repositroy: IIotRepositroy) : BaseUseCaseFlowWithTwo<String, String, Int>() {
    override suspend fun run(masterName : String, masterCode : String) : Flow<Int>
    = repositroy.registerRoomkeyMaster(masterName, masterCode)
}

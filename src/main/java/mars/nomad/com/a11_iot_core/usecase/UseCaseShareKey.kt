/*
 * Makes key sharing a three-argument flow use case: keyId, receiverId and memo go to the
 * repository in declaration order, and its Flow of Int is returned directly.
 */
package mars.nomad.com.a11_iot_core.usecase

import com.torbezo.mars.nsdefaultprojectsettings.base.base_use_case.BaseUseCaseFlowWithThree
import kotlinx.coroutines.flow.Flow
import mars.nomad.com.a11_iot_core.repositroy.IIotRepositroy

class UseCaseShareKey(private val repositroy: IIotRepositroy) : BaseUseCaseFlowWithThree<String, String, String, Int>() {
    override suspend fun run(keyId : String, receiverId : String, memo : String) : Flow<Int> = repositroy.shareKey(keyId, receiverId, memo)
}

/*
 * Maps an Int id to the repository's getMasterShareMobileKey and returns a Flow of
 * MobileKeyDataModel as a single-object use case.
 */
package mars.nomad.com.a11_iot_core.usecase

import com.torbezo.mars.nsdefaultprojectsettings.base.base_use_case.BaseUseCaseFlowWithObject
import kotlinx.coroutines.flow.Flow
import mars.nomad.com.a11_iot_core.entity.MobileKeyDataModel
import mars.nomad.com.a11_iot_core.repositroy.IIotRepositroy

class UseCaseGetMasterShareMoblieKey(
    private val repositroy: IIotRepositroy
) : BaseUseCaseFlowWithObject<Int, MobileKeyDataModel>() {
    /**
     * When tracing the repository side, search for getMasterShareMobileKey rather than the Moblie
     * spelling in the class name.
     */
    override suspend fun run(id: Int): Flow<MobileKeyDataModel> {
        return repositroy.getMasterShareMobileKey(id)
    }
}

/*
 * Forwards four string arguments, gwid, hublock, masterkey and receivephone, to the repository's
 * getKeyShareStatus and returns its Flow of String.
 */
package mars.nomad.com.a11_iot_core.usecase

import com.torbezo.mars.nsdefaultprojectsettings.base.base_use_case.BaseUseCaseFlowWithFour
import kotlinx.coroutines.flow.Flow
import mars.nomad.com.a11_iot_core.repositroy.IIotRepositroy

class UseCaseGetKeyShareStatus(
    private val repositroy: IIotRepositroy
) : BaseUseCaseFlowWithFour<String, String, String, String, String>(){
    /**
     * All four parameters are Strings, so the compiler cannot catch a reordered call; keep the
     * order matching the repository.
     */
    override suspend fun run(
        gwid: String,
        hublock: String,
        masterkey: String,
        receivephone: String,
    ): Flow<String> {
        return repositroy.getKeyShareStatus(gwid,hublock,masterkey,receivephone)
    }
}

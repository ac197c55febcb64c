/*
 * Requests a key from the repository's getRacosDoorLockKey for a deviceId plus a start and finish
 * pair, all strings, and returns the resulting Flow of String.
 */
package mars.nomad.com.a11_iot_core.usecase

import com.torbezo.mars.nsdefaultprojectsettings.base.base_use_case.BaseUseCaseFlowWithThree
import kotlinx.coroutines.flow.Flow
import mars.nomad.com.a11_iot_core.repositroy.IIotRepositroy

class UseCaseGetRacosDoorLockKey(
    private val repositroy: IIotRepositroy
) : BaseUseCaseFlowWithThree<String, String, String, String>() {
    /**
     * The start and finish values are passed on as given; this method checks neither their format
     * nor their ordering.
     */
    override suspend fun run(deviceId: String, start: String, finish: String): Flow<String> {
        return repositroy.getRacosDoorLockKey(deviceId,start,finish)
    }
}

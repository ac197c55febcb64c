/*
 * Wraps the repository's getDoorlockCodeData lookup, mapping an Int id to a Flow of
 * GetDoorLockCodeData.
 */
package mars.nomad.com.a11_iot_core.usecase

import com.torbezo.mars.nsdefaultprojectsettings.base.base_use_case.BaseUseCaseFlowWithObject
import kotlinx.coroutines.flow.Flow
import mars.nomad.com.a11_iot_core.api.response.GetDoorLockCodeData
import mars.nomad.com.a11_iot_core.repositroy.IIotRepositroy

class UseCaseGetDoorLockCodeData (
    private val repositroy: IIotRepositroy
) : BaseUseCaseFlowWithObject<Int, GetDoorLockCodeData>() {
    /**
     * The repository method spells Doorlock in lower case, unlike this class, so search for that
     * spelling; the id is forwarded unchanged.
     */
    override suspend fun run(id: Int) : Flow<GetDoorLockCodeData> {
        return repositroy.getDoorlockCodeData(id)
    }
}

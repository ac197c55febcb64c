/*
 * Presents the repository's editKeyStatus as a four-argument use case that returns a Flow of Unit.
 */
package mars.nomad.com.a11_iot_core.usecase

import com.torbezo.mars.nsdefaultprojectsettings.base.base_use_case.BaseUseCaseFlowWithFour
import kotlinx.coroutines.flow.Flow
import mars.nomad.com.a11_iot_core.repositroy.IIotRepositroy

class UseCaseEditKeyStatus(
    private val repositroy: IIotRepositroy
) : BaseUseCaseFlowWithFour<String, String, Int, String, Unit>() {
    /**
     * The base type's arguments, String, String, Int, String, fix this order. Because keyId and
     * role are both strings, swapping them still compiles, so keep the order aligned with
     * editKeyStatus.
     */
    override suspend fun run(
        slave: String,
        keyId: String,
        status: Int,
        role: String,
    ): Flow<Unit> {
        return repositroy.editKeyStatus(slave,keyId,status,role)
    }
}

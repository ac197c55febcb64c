/*
 * Turns the repository's deleteShareKey into a three-argument use case, with slave and keyid as
 * strings and status as an Int, that yields a Flow of Unit.
 */
package mars.nomad.com.a11_iot_core.usecase

import com.torbezo.mars.nsdefaultprojectsettings.base.base_use_case.BaseUseCaseFlowWithThree
import kotlinx.coroutines.flow.Flow
import mars.nomad.com.a11_iot_core.repositroy.IIotRepositroy

class UseCaseDeleteShareKey(
    private val repositroy: IIotRepositroy
) : BaseUseCaseFlowWithThree<String, String, Int, Unit>() {
    /**
     * The parameter order must match deleteShareKey: slave, keyid, status.
     */
    override suspend fun run(slave: String, keyid: String, status: Int): Flow<Unit> {
        return repositroy.deleteShareKey(slave, keyid, status)
    }
}

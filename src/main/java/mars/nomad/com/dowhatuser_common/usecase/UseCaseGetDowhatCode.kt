/*
 * Passes a location code to ICommonRepository.getDowhatCode and returns its Flow of a String pair
 * unchanged, with no mapping of either value.
 */
package mars.nomad.com.dowhatuser_common.usecase

import com.torbezo.mars.nsdefaultprojectsettings.base.base_use_case.BaseUseCaseFlowWithObject
import kotlinx.coroutines.flow.Flow
import mars.nomad.com.dowhatuser_common.repository.ICommonRepository

class UseCaseGetDowhatCode(
    private val repository: ICommonRepository
) : BaseUseCaseFlowWithObject<String, Pair<String, String>>() {
    override suspend fun run(locCode: String): Flow<Pair<String, String>> {
        return repository.getDowhatCode(locCode)
    }
}

/*
 * Exposes parking registration as a use case: run takes five strings and passes them, in the same
 * order, to the repository's registParking, returning its Flow of Unit unchanged.
 */
package mars.nomad.com.dowhatuser_common.usecase

import com.torbezo.mars.nsdefaultprojectsettings.base.base_use_case.BaseUseCaseFlowWithFive
import kotlinx.coroutines.flow.Flow
import mars.nomad.com.dowhatuser_common.repository.ICommonRepository

class UseCaseRegistParking(private val repository: ICommonRepository) : BaseUseCaseFlowWithFive<String, String, String, String, String, Unit>() {
    override suspend fun run(
        param1: String,
        param2: String,
        param3: String,
        param4: String,
        param5: String
    ): Flow<Unit> {
        return repository.registParking(param1, param2, param3, param4, param5)
    }
}

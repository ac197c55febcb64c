/*
 * Logs the user out through ICommonRepository.logout and returns its Flow<Unit> unchanged; the
 * Unit value carries no data.
 */
package mars.nomad.com.dowhatuser_common.usecase

import com.torbezo.mars.nsdefaultprojectsettings.base.base_use_case.BaseUseCaseFlow
import kotlinx.coroutines.flow.Flow
import mars.nomad.com.dowhatuser_common.repository.ICommonRepository

class UseCaseLogout(
    private val repository: ICommonRepository
) : BaseUseCaseFlow<Unit>() {
    override suspend fun run(): Flow<Unit> {
        return repository.logout()
    }
}

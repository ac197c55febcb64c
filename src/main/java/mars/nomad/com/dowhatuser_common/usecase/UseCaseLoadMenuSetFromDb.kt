/*
 * Returns the stored DoWhatMenu list as a Flow by delegating to
 * ICommonRepository.loadMenuSetFromDb; an empty list comes through just as the repository emits
 * it.
 */
package mars.nomad.com.dowhatuser_common.usecase

import com.torbezo.mars.nsdefaultprojectsettings.base.base_use_case.BaseUseCaseFlow
import kotlinx.coroutines.flow.Flow
import mars.nomad.com.dowhatuser_common.db.DoWhatMenu
import mars.nomad.com.dowhatuser_common.repository.ICommonRepository

class UseCaseLoadMenuSetFromDb(
    private val repository: ICommonRepository
) : BaseUseCaseFlow<List<DoWhatMenu>>() {
    override suspend fun run(): Flow<List<DoWhatMenu>> {
        return repository.loadMenuSetFromDb()
    }
}

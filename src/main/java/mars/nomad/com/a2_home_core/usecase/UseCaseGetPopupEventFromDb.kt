package mars.nomad.com.a2_home_core.usecase

import com.torbezo.mars.nsdefaultprojectsettings.base.base_use_case.BaseUseCaseFlow
import kotlinx.coroutines.flow.Flow
import mars.nomad.com.a2_home_core.db.DbPopupEvent
import mars.nomad.com.a2_home_core.repository.IHomeRepository

class UseCaseGetPopupEventFromDb (
    private val repository: IHomeRepository
): BaseUseCaseFlow<List<DbPopupEvent>>() {

    /**
     * Returns the popup events stored in the DB, as the repository yields them.
     */
    override suspend fun run(): Flow<List<DbPopupEvent>> = repository.loadPopupEventFromDb()

}

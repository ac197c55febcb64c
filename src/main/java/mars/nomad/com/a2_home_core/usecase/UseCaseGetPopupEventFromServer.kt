/*
 * Sends a list of locally held popup events to the repository's server load and returns the
 * repository's flow unchanged. The use case adds no logic of its own.
 */
package mars.nomad.com.a2_home_core.usecase

import com.torbezo.mars.nsdefaultprojectsettings.base.base_use_case.BaseUseCaseFlowWithObject
import kotlinx.coroutines.flow.Flow
import mars.nomad.com.a2_home_core.db.DbPopupEvent
import mars.nomad.com.a2_home_core.repository.IHomeRepository

class UseCaseGetPopupEventFromServer (
    private val repository: IHomeRepository
): BaseUseCaseFlowWithObject<List<DbPopupEvent>, List<DbPopupEvent>>() {

    /**
     * The given list goes to the repository as it is; this class neither filters nor reads it.
     */
    override suspend fun run(dbPopupList: List<DbPopupEvent>) : Flow<List<DbPopupEvent>> = repository.loadPopupEventFromServer(dbPopupList)

}

/*
 * Exposes the repository's server load of notices as a use case that returns a flow. The
 * repository given to it is its only state.
 */
package mars.nomad.com.a2_home_core.usecase

import com.torbezo.mars.nsdefaultprojectsettings.base.base_use_case.BaseUseCaseFlow
import kotlinx.coroutines.flow.Flow
import mars.nomad.com.a2_home_core.db.DbNotice2020
import mars.nomad.com.a2_home_core.repository.IHomeRepository

/**
 * Each run call starts a new repository load, and no result is stored between calls.
 */
class UseCaseLoadNoticeFromServer (
    private val repository: IHomeRepository
): BaseUseCaseFlow<List<DbNotice2020>>() {

    /**
     * Server load of notices, passed through unchanged.
     */
    override suspend fun run(): Flow<List<DbNotice2020>> = repository.loadNoticeFromServer()

}

/*
 * Exposes the repository's server load of congest entries as a use case that returns a flow, with
 * no added logic.
 */
package mars.nomad.com.a2_home_core.usecase

import com.torbezo.mars.nsdefaultprojectsettings.base.base_use_case.BaseUseCaseFlow
import kotlinx.coroutines.flow.Flow
import mars.nomad.com.a2_home_core.db.DbCongest
import mars.nomad.com.a2_home_core.repository.IHomeRepository

/**
 * Holds only the repository and calls it again on each run.
 */
class UseCaseLoadCongestFromServer (
    private val repository : IHomeRepository
) : BaseUseCaseFlow<List<DbCongest>>() {

    /**
     * Server counterpart of the DB congest load.
     */
    override suspend fun run(): Flow<List<DbCongest>> = repository.loadCongestFromServer()

}

/*
 * Exposes the repository's DB read of congest entries as a use case that returns a flow. The only
 * state it keeps is the repository it is given.
 */
package mars.nomad.com.a2_home_core.usecase

import com.torbezo.mars.nsdefaultprojectsettings.base.base_use_case.BaseUseCaseFlow
import kotlinx.coroutines.flow.Flow
import mars.nomad.com.a2_home_core.db.DbCongest
import mars.nomad.com.a2_home_core.repository.IHomeRepository

/**
 * Every run call asks the repository again; nothing is cached here.
 */
class UseCaseLoadCongestFromDb (
    private val repository : IHomeRepository
) : BaseUseCaseFlow<List<DbCongest>>(){

    /**
     * Congest list stored in the DB, straight from the repository.
     */
    override suspend fun run(): Flow<List<DbCongest>> = repository.loadCongestFromDb()

}

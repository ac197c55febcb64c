/*
 * Exposes the repository's DB read of main contents as a use case that returns a flow. The
 * repository given to it is the only state it holds.
 */
package mars.nomad.com.a2_home_core.usecase

import com.torbezo.mars.nsdefaultprojectsettings.base.base_use_case.BaseUseCaseFlow
import kotlinx.coroutines.flow.Flow
import mars.nomad.com.a2_home_core.db.DbMainContents2020
import mars.nomad.com.a2_home_core.repository.IHomeRepository

/**
 * Every run call asks the repository again, so callers get whatever it yields at that moment.
 */
class UseCaseLoadMainContentsFromDb (
    private val repository: IHomeRepository
): BaseUseCaseFlow<List<DbMainContents2020>>(){

    /**
     * DB read of main contents, returned straight from the repository.
     */
    override suspend fun run(): Flow<List<DbMainContents2020>> = repository.loadMainContentsFromDb()

}

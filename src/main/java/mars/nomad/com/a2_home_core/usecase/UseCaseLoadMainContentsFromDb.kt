package mars.nomad.com.a2_home_core.usecase

import com.torbezo.mars.nsdefaultprojectsettings.base.base_use_case.BaseUseCaseFlow
import mars.nomad.com.a2_home_core.repository.IHomeRepository

class UseCaseLoadMainContentsFromDb (
    private val repository: IHomeRepository
): BaseUseCaseFlow(){

    /**
     * DB read of main contents, returned as untyped Any? straight from the repository.
     */
    override suspend fun run(): Any? = repository.loadMainContentsFromDb()

}

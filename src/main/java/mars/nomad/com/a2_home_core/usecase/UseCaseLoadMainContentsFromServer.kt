package mars.nomad.com.a2_home_core.usecase

import com.torbezo.mars.nsdefaultprojectsettings.base.base_use_case.BaseUseCaseFlow
import mars.nomad.com.a2_home_core.repository.IHomeRepository

class UseCaseLoadMainContentsFromServer (
    private val repository: IHomeRepository
): BaseUseCaseFlow() {

    /**
     * Server load of main contents; the untyped Any? result is cast by callers.
     */
    override suspend fun run(): Any? = repository.loadMainContentsFromServer()

}

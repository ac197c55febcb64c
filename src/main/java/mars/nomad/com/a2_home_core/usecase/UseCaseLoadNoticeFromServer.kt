package mars.nomad.com.a2_home_core.usecase

import com.torbezo.mars.nsdefaultprojectsettings.base.base_use_case.BaseUseCaseFlow
import mars.nomad.com.a2_home_core.repository.IHomeRepository

class UseCaseLoadNoticeFromServer (
    private val repository: IHomeRepository
): BaseUseCaseFlow() {

    /**
     * Server load of notices, passed through unchanged as untyped Any?.
     */
    override suspend fun run(): Any? = repository.loadNoticeFromServer()

}

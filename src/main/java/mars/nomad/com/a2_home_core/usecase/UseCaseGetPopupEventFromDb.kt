package mars.nomad.com.a2_home_core.usecase

import com.torbezo.mars.nsdefaultprojectsettings.base.base_use_case.BaseUseCaseFlow
import mars.nomad.com.a2_home_core.repository.IHomeRepository

class UseCaseGetPopupEventFromDb (
    private val repository: IHomeRepository
): BaseUseCaseFlow() {

    /**
     * Returns whatever the repository yields, typed Any?, so callers must cast the result
     * themselves.
     */
    override suspend fun run(): Any? = repository.loadPopupEventFromDb()

}

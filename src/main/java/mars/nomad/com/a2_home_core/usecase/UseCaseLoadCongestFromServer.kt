package mars.nomad.com.a2_home_core.usecase

import com.torbezo.mars.nsdefaultprojectsettings.base.base_use_case.BaseUseCaseFlow
import mars.nomad.com.a2_home_core.repository.IHomeRepository

class UseCaseLoadCongestFromServer (
    private val repository : IHomeRepository
) : BaseUseCaseFlow() {

    /**
     * Server counterpart of the DB congest load; the result is untyped Any?, left for callers to
     * cast.
     */
    override suspend fun run(): Any? = repository.loadCongestFromServer()

}

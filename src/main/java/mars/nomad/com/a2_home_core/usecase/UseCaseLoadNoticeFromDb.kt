package mars.nomad.com.a2_home_core.usecase

import com.torbezo.mars.nsdefaultprojectsettings.base.base_use_case.BaseUseCaseFlow
import mars.nomad.com.a2_home_core.repository.IHomeRepository

class UseCaseLoadNoticeFromDb (
    private val repository: IHomeRepository
) : BaseUseCaseFlow() {

    /**
     * DB read of notices, passed through as untyped Any? without any change.
     */
    override suspend fun run(): Any? = repository.loadNoticeFromDb()

}

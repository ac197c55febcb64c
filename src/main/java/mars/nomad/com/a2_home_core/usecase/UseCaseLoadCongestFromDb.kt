package mars.nomad.com.a2_home_core.usecase

import com.torbezo.mars.nsdefaultprojectsettings.base.base_use_case.BaseUseCaseFlow
import mars.nomad.com.a2_home_core.repository.IHomeRepository

class UseCaseLoadCongestFromDb (
    private val repository : IHomeRepository
) : BaseUseCaseFlow(){

    /**
     * Result is untyped Any? from the repository; callers cast it to the expected shape.
     */
    override suspend fun run(): Any? = repository.loadCongestFromDb()

}

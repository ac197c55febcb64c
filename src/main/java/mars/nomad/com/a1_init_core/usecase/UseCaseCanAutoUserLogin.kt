/*
 * Exposes the repository's check for whether automatic login is possible as a use case, returning
 * its AutoLoginInfo Flow unchanged.
 */
package mars.nomad.com.a1_init_core.usecase

import com.torbezo.mars.nsdefaultprojectsettings.base.base_use_case.BaseUseCaseFlow
import mars.nomad.com.a1_init_core.repository.IInitRepository
import mars.nomad.com.dowhatuser_common.db.AutoLoginInfo

class UseCaseCanAutoUserLogin(private val repository: IInitRepository) : BaseUseCaseFlow<AutoLoginInfo>()  {

    override suspend fun run() = repository.canAutoUserLogin()
}

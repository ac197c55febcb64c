/*
 * Runs automatic login by handing the DefaultLoginBody unchanged to
 * IInitRepository.tryAutoUserLogin and returning its Flow of Unit; all login work lives in the
 * repository.
 */
package mars.nomad.com.a1_init_core.usecase

import com.torbezo.mars.nsdefaultprojectsettings.base.base_use_case.BaseUseCaseFlowWithObject
import mars.nomad.com.a1_init_core.body.DefaultLoginBody
import mars.nomad.com.a1_init_core.repository.IInitRepository

class UseCaseTryAutoUserLogin(private val repository: IInitRepository) : BaseUseCaseFlowWithObject<DefaultLoginBody, Unit>() {

    override suspend fun run(body: DefaultLoginBody) = repository.tryAutoUserLogin(body)
}

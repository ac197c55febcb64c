/*
 * Performs hotel member login by passing the UserLoginBody unchanged to
 * IInitRepository.tryUserLogin and returning its Flow of Unit, with no extra logic here.
 */
package mars.nomad.com.a1_init_core.usecase

import com.torbezo.mars.nsdefaultprojectsettings.base.base_use_case.BaseUseCaseFlowWithObject
import mars.nomad.com.a1_init_core.body.UserLoginBody
import mars.nomad.com.a1_init_core.repository.IInitRepository

class UseCaseTryUserLogin(private val repository: IInitRepository) : BaseUseCaseFlowWithObject<UserLoginBody, Unit>()  {

    override suspend fun run(body: UserLoginBody)  = repository.tryUserLogin(body)
}

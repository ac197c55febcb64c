/*
 * Performs sign-up by passing the UserJoinBody unchanged to IInitRepository.tryUserJoin and
 * returning its Flow of Unit; the use case adds no checks.
 */
package mars.nomad.com.a1_init_core.usecase

import com.torbezo.mars.nsdefaultprojectsettings.base.base_use_case.BaseUseCaseFlowWithObject
import mars.nomad.com.a1_init_core.body.UserJoinBody
import mars.nomad.com.a1_init_core.repository.IInitRepository

class UseCaseTryJoinUser(private val repository: IInitRepository) : BaseUseCaseFlowWithObject<UserJoinBody, Unit>()  {

    override suspend fun run(body: UserJoinBody)  = repository.tryUserJoin(body)
}

/*
 * Creates UsecaseCheckInAsUser for Koin by resolving ICheckInRepository, so it shares that binding
 * with every other check-in use case defined here.
 */
package mars.nomad.com.dowhatuser_common.di

import mars.nomad.com.dowhatuser_common.repository.ICheckInRepository
import mars.nomad.com.dowhatuser_common.usecase.UsecaseCheckInAsUser
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UsecaseCheckInAsUserDefinition : Function2<Scope, ParametersHolder, UsecaseCheckInAsUser> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): UsecaseCheckInAsUser {
        return UsecaseCheckInAsUser(scope.get<ICheckInRepository>())
    }
}

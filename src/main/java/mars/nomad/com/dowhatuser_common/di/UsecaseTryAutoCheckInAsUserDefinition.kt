/*
 * Creates UsecaseTryAutoCheckInAsUser for Koin from ICheckInRepository; it resolves the same
 * binding as UsecaseCheckInAsUser, so both check-in paths go through one repository type.
 */
package mars.nomad.com.dowhatuser_common.di

import mars.nomad.com.dowhatuser_common.repository.ICheckInRepository
import mars.nomad.com.dowhatuser_common.usecase.UsecaseTryAutoCheckInAsUser
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UsecaseTryAutoCheckInAsUserDefinition : Function2<Scope, ParametersHolder, UsecaseTryAutoCheckInAsUser> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): UsecaseTryAutoCheckInAsUser {
        return UsecaseTryAutoCheckInAsUser(scope.get<ICheckInRepository>())
    }
}

/*
 * Creates UsecaseIsUserCheckedIn for Koin with the ICheckInRepository from the scope, the same
 * repository binding used by the check-in and delete use cases.
 */
package mars.nomad.com.dowhatuser_common.di

import mars.nomad.com.dowhatuser_common.repository.ICheckInRepository
import mars.nomad.com.dowhatuser_common.usecase.UsecaseIsUserCheckedIn
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UsecaseIsUserCheckedInDefinition : Function2<Scope, ParametersHolder, UsecaseIsUserCheckedIn> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): UsecaseIsUserCheckedIn {
        return UsecaseIsUserCheckedIn(scope.get<ICheckInRepository>())
    }
}

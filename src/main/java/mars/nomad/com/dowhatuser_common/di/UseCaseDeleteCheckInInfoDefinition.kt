/*
 * Creates UseCaseDeleteCheckInInfo for Koin from the ICheckInRepository binding, which
 * CheckInRepositoryDefinition can supply as a CheckInRepositoryImpl built from three resolved
 * dependencies.
 */
package mars.nomad.com.dowhatuser_common.di

import mars.nomad.com.dowhatuser_common.repository.ICheckInRepository
import mars.nomad.com.dowhatuser_common.usecase.UseCaseDeleteCheckInInfo
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UseCaseDeleteCheckInInfoDefinition : Function2<Scope, ParametersHolder, UseCaseDeleteCheckInInfo> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): UseCaseDeleteCheckInInfo {
        return UseCaseDeleteCheckInInfo(scope.get<ICheckInRepository>())
    }
}

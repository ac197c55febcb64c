/*
 * Creates UsecaseGetCheckInCodeList for Koin from the scope's ICheckInRepository; like the other
 * definitions here it ignores ParametersHolder and relies only on what the scope resolves.
 */
package mars.nomad.com.dowhatuser_common.di

import mars.nomad.com.dowhatuser_common.repository.ICheckInRepository
import mars.nomad.com.dowhatuser_common.usecase.UsecaseGetCheckInCodeList
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UsecaseGetCheckInCodeListDefinition : Function2<Scope, ParametersHolder, UsecaseGetCheckInCodeList> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): UsecaseGetCheckInCodeList {
        return UsecaseGetCheckInCodeList(scope.get<ICheckInRepository>())
    }
}

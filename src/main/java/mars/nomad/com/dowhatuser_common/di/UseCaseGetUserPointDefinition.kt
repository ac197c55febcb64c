/*
 * Creates UseCaseGetUserPoint for Koin with the scope's ICommonRepository; if that type has no
 * definition reachable from the scope, resolution throws before the use case exists.
 */
package mars.nomad.com.dowhatuser_common.di

import mars.nomad.com.dowhatuser_common.repository.ICommonRepository
import mars.nomad.com.dowhatuser_common.usecase.UseCaseGetUserPoint
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UseCaseGetUserPointDefinition : Function2<Scope, ParametersHolder, UseCaseGetUserPoint> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): UseCaseGetUserPoint {
        return UseCaseGetUserPoint(scope.get<ICommonRepository>())
    }
}

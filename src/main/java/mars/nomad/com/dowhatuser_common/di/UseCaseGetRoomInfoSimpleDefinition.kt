/*
 * Creates UseCaseGetRoomInfoSimple for Koin by resolving ICommonRepository from the scope; the
 * ParametersHolder is never read, so parameters passed at injection have no effect.
 */
package mars.nomad.com.dowhatuser_common.di

import mars.nomad.com.dowhatuser_common.repository.ICommonRepository
import mars.nomad.com.dowhatuser_common.usecase.UseCaseGetRoomInfoSimple
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UseCaseGetRoomInfoSimpleDefinition : Function2<Scope, ParametersHolder, UseCaseGetRoomInfoSimple> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): UseCaseGetRoomInfoSimple {
        return UseCaseGetRoomInfoSimple(scope.get<ICommonRepository>())
    }
}

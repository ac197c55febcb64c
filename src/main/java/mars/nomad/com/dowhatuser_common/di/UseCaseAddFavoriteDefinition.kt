/*
 * Creates UseCaseAddFavorite for Koin, injecting whatever ICommonRepository the scope resolves, so
 * the use case is tied to the repository interface rather than an implementation.
 */
package mars.nomad.com.dowhatuser_common.di

import mars.nomad.com.dowhatuser_common.repository.ICommonRepository
import mars.nomad.com.dowhatuser_common.usecase.UseCaseAddFavorite
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UseCaseAddFavoriteDefinition : Function2<Scope, ParametersHolder, UseCaseAddFavorite> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): UseCaseAddFavorite {
        return UseCaseAddFavorite(scope.get<ICommonRepository>())
    }
}

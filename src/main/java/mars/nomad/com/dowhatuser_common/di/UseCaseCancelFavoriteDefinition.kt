/*
 * Creates UseCaseCancelFavorite for Koin from the scope's ICommonRepository, the same binding the
 * add-favorite definition resolves, so both use cases act through one repository type.
 */
package mars.nomad.com.dowhatuser_common.di

import mars.nomad.com.dowhatuser_common.repository.ICommonRepository
import mars.nomad.com.dowhatuser_common.usecase.UseCaseCancelFavorite
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UseCaseCancelFavoriteDefinition : Function2<Scope, ParametersHolder, UseCaseCancelFavorite> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): UseCaseCancelFavorite {
        return UseCaseCancelFavorite(scope.get<ICommonRepository>())
    }
}

/*
 * Creates UseCaseUploadProfilePicture for Koin from the scope's ICommonRepository, the same single
 * dependency the global-picture upload definition resolves, so swapping that binding changes both.
 */
package mars.nomad.com.dowhatuser_common.di

import mars.nomad.com.dowhatuser_common.repository.ICommonRepository
import mars.nomad.com.dowhatuser_common.usecase.UseCaseUploadProfilePicture
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UseCaseUploadProfilePictureDefinition : Function2<Scope, ParametersHolder, UseCaseUploadProfilePicture> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): UseCaseUploadProfilePicture {
        return UseCaseUploadProfilePicture(scope.get<ICommonRepository>())
    }
}

/*
 * Creates UseCaseUploadGlobalPicture for Koin from ICommonRepository; the use case receives only
 * that repository, not the DoWhatFileUploadApiModel defined in this package, so uploads reach it
 * through the repository.
 */
package mars.nomad.com.dowhatuser_common.di

import mars.nomad.com.dowhatuser_common.repository.ICommonRepository
import mars.nomad.com.dowhatuser_common.usecase.UseCaseUploadGlobalPicture
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UseCaseUploadGlobalPictureDefinition : Function2<Scope, ParametersHolder, UseCaseUploadGlobalPicture> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): UseCaseUploadGlobalPicture {
        return UseCaseUploadGlobalPicture(scope.get<ICommonRepository>())
    }
}

/*
 * Supplies DoWhatFileUploadApiModel to Koin by resolving UserApi and passing the interface class
 * to asFile, whereas the check-in API model goes through asToken instead.
 */
package mars.nomad.com.dowhatuser_common.di

import mars.nomad.com.dowhatuser_common.api.DoWhatFileUploadApiModel
import mars.nomad.com.dowhatuser_common.http.UserApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DoWhatFileUploadApiModelDefinition : Function2<Scope, ParametersHolder, DoWhatFileUploadApiModel> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): DoWhatFileUploadApiModel {
        return scope.get<UserApi>().asFile(DoWhatFileUploadApiModel::class.java)
    }
}

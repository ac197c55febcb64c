/*
 * Supplies CheckInApiModel to Koin: as a Function2 over Scope and ParametersHolder it fits Koin's
 * definition type, resolving UserApi and handing the interface class to asToken.
 */
package mars.nomad.com.dowhatuser_common.di

import mars.nomad.com.dowhatuser_common.api.CheckInApiModel
import mars.nomad.com.dowhatuser_common.http.UserApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CheckInApiModelDefinition : Function2<Scope, ParametersHolder, CheckInApiModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CheckInApiModel {
        return scope.get<UserApi>().asToken(CheckInApiModel::class.java)
    }
}

/*
 * Builds the ICheckInRepository for Koin as a CheckInRepositoryImpl, so check-in use cases depend
 * only on the interface while the implementation is chosen here.
 */
package mars.nomad.com.dowhatuser_common.di

import mars.nomad.com.dowhatuser_common.api.CheckInApiModel
import mars.nomad.com.dowhatuser_common.http.UserNetworkController
import mars.nomad.com.dowhatuser_common.info.CachedUserInfo
import mars.nomad.com.dowhatuser_common.repository.CheckInRepositoryImpl
import mars.nomad.com.dowhatuser_common.repository.ICheckInRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CheckInRepositoryDefinition : Function2<Scope, ParametersHolder, ICheckInRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ICheckInRepository {
        // All three dependencies come from the same scope in constructor order; if any one has no
        // Koin definition, resolution throws and no repository is created.
        return CheckInRepositoryImpl(scope.get<CheckInApiModel>(), scope.get<UserNetworkController>(), scope.get<CachedUserInfo>())
    }
}

/*
 * Binds ILanguageRepository to LanguageRepositoryImpl for Koin, building it directly on the
 * resolved UserApi rather than on an API model that UserApi produces.
 */
package mars.nomad.com.dowhatuser_common.di

import mars.nomad.com.dowhatuser_common.http.UserApi
import mars.nomad.com.dowhatuser_common.repository.ILanguageRepository
import mars.nomad.com.dowhatuser_common.repository.LanguageRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LanguageRepositoryDefinition : Function2<Scope, ParametersHolder, ILanguageRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ILanguageRepository {
        return LanguageRepositoryImpl(scope.get<UserApi>())
    }
}

/*
 * Registers the init-core feature's objects with Koin as singletons: an InitApiModel made from
 * UserApi, a repository, a delegate and four use cases, each built from dependencies that Koin
 * looks up by type.
 */
package mars.nomad.com.a1_init_core.di

import com.torbezo.dowhatuser_init_delegate.navigation.IInitCoreDelegate
import mars.nomad.com.a1_init_core.api.InitApiModel
import mars.nomad.com.a1_init_core.delegate.InitCoreDelegateImpl
import mars.nomad.com.a1_init_core.repository.IInitRepository
import mars.nomad.com.a1_init_core.repository.InitRepositoryImpl
import mars.nomad.com.a1_init_core.usecase.UseCaseCanAutoUserLogin
import mars.nomad.com.a1_init_core.usecase.UseCaseTryAutoUserLogin
import mars.nomad.com.a1_init_core.usecase.UseCaseTryJoinUser
import mars.nomad.com.a1_init_core.usecase.UseCaseTryUserLogin
import mars.nomad.com.dowhatuser_common.http.UserApi
import org.koin.dsl.module

val initCoreModule = module {

    single<InitApiModel> {
        // The InitApiModel comes from UserApi's asNoToken, given the interface class.
        get<UserApi>().asNoToken(InitApiModel::class.java)
    }

    single<IInitRepository> {
        // Each get() is resolved from the constructor parameter's declared type.
        InitRepositoryImpl(get(), get(), get())
    }

    single<IInitCoreDelegate> {
        InitCoreDelegateImpl(get(), get(), get())
    }

    // Each use case receives one instance resolved by type.
    single { UseCaseTryUserLogin(get()) }
    single { UseCaseCanAutoUserLogin(get()) }
    single { UseCaseTryAutoUserLogin(get()) }
    single { UseCaseTryJoinUser(get()) }
}

/*
 * Registers the home feature's dependencies in a Koin module, each as a singleton. An API model is
 * built from the shared UserApi, a repository is bound to its interface, and the nine use cases
 * each take one constructor dependency. The graph resolves by type on first request, so
 * declaration order does not matter, but a module providing UserApi must also be loaded.
 */
package mars.nomad.com.a2_home_core.di

import mars.nomad.com.a2_home_core.api.HomeApiModel
import mars.nomad.com.a2_home_core.repository.HomeRepositoryImpl
import mars.nomad.com.a2_home_core.repository.IHomeRepository
import mars.nomad.com.a2_home_core.usecase.UseCaseGetPopupEventFromDb
import mars.nomad.com.a2_home_core.usecase.UseCaseGetPopupEventFromServer
import mars.nomad.com.a2_home_core.usecase.UseCaseLoadCongestFromDb
import mars.nomad.com.a2_home_core.usecase.UseCaseLoadCongestFromServer
import mars.nomad.com.a2_home_core.usecase.UseCaseLoadMainContentsFromDb
import mars.nomad.com.a2_home_core.usecase.UseCaseLoadMainContentsFromServer
import mars.nomad.com.a2_home_core.usecase.UseCaseLoadNoticeFromDb
import mars.nomad.com.a2_home_core.usecase.UseCaseLoadNoticeFromServer
import mars.nomad.com.a2_home_core.usecase.UseCaseSendMainContentsLog
import mars.nomad.com.dowhatuser_common.http.UserApi
import org.koin.dsl.module

val homeCoreModule = module {
    // The model comes from UserApi.asToken, so it depends on whatever that call configures.
    single { get<UserApi>().asToken(HomeApiModel::class.java) }
    // Each get() is resolved by the matching constructor parameter type, and callers must ask for
    // IHomeRepository rather than the implementation class.
    single<IHomeRepository> { HomeRepositoryImpl(get(), get(), get()) }
    single { UseCaseLoadMainContentsFromDb(get()) }
    single { UseCaseLoadMainContentsFromServer(get()) }
    single { UseCaseSendMainContentsLog(get()) }
    single { UseCaseLoadCongestFromDb(get()) }
    single { UseCaseLoadCongestFromServer(get()) }
    single { UseCaseLoadNoticeFromDb(get()) }
    single { UseCaseLoadNoticeFromServer(get()) }
    single { UseCaseGetPopupEventFromDb(get()) }
    single { UseCaseGetPopupEventFromServer(get()) }
}

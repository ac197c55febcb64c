/*
 * Registers a Koin module in which the API client comes from the shared UserApi, the repository is
 * built on it, and two use cases are built on the repository.
 */
package com.torbezo.mars.a14_evaluate_core.di

import com.torbezo.mars.a14_evaluate_core.api.EvaluateApiModel
import com.torbezo.mars.a14_evaluate_core.repository.EvaluateRepositoryImpl
import com.torbezo.mars.a14_evaluate_core.repository.IEvaluateRepository
import com.torbezo.mars.a14_evaluate_core.usecase.UseCaseGetHotelScoreList
import com.torbezo.mars.a14_evaluate_core.usecase.UseCaseRegisterHotelScore
import mars.nomad.com.dowhatuser_common.http.UserApi
import org.koin.dsl.module

val evaluateCoreModule = module {
    single<EvaluateApiModel> { get<UserApi>().asNoToken(EvaluateApiModel::class.java) }
    // Koin fills each get() by the constructor's parameter types, so all three types must be bound
    // in a loaded module.
    single<IEvaluateRepository> { EvaluateRepositoryImpl(get(), get(), get()) }
    // single keeps one shared instance for the app.
    single { UseCaseGetHotelScoreList(get()) }
    single { UseCaseRegisterHotelScore(get()) }
}

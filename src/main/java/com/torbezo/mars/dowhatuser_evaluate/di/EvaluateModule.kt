/*
 * Registers the evaluation module's Koin bindings: one shared NavigationEvaluateImpl behind
 * INavigationEvaluate, and a new EvaluteViewModel on each request.
 */
package com.torbezo.mars.dowhatuser_evaluate.di

import com.torbezo.mars.a14_evaluate_core.usecase.UseCaseGetHotelScoreList
import com.torbezo.mars.a14_evaluate_core.usecase.UseCaseRegisterHotelScore
import com.torbezo.mars.dowhatuser_evaluate.delegate.NavigationEvaluateImpl
import com.torbezo.mars.dowhatuser_evaluate.presentation.EvaluteViewModel
import mars.nomad.com.dowhatuser_common.info.CachedUserInfo
import mars.nomad.com.dowhatuser_navigation.INavigationEvaluate
import org.koin.dsl.module

val evaluateModule = module {
    single<INavigationEvaluate> {
        NavigationEvaluateImpl()
    }
    // factory builds a fresh view model on every lookup; the two use cases and CachedUserInfo are
    // resolved from the Koin graph at that moment.
    factory<EvaluteViewModel> {
        EvaluteViewModel(get<UseCaseGetHotelScoreList>(),get<UseCaseRegisterHotelScore>(),get<CachedUserInfo>())
    }
}

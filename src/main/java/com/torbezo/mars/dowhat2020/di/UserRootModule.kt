/*
 * Declares the root screen's Koin definitions: one PushUtil bound to ActivityDoWhatRoot, plus two
 * root view models built from it and from user info, networking and use cases defined in other
 * loaded modules.
 */
package com.torbezo.mars.dowhat2020.di

import com.torbezo.mars.dowhat2020.ActivityDoWhatRoot
import com.torbezo.mars.dowhat2020.presentation.ExpressRootViewModel
import com.torbezo.mars.dowhat2020.presentation.RootViewModel
import mars.nomad.com.a1_init_core.usecase.UseCaseCanAutoUserLogin
import mars.nomad.com.dowhatuser_common.http.UserNetworkController
import mars.nomad.com.dowhatuser_common.info.CachedUserInfo
import mars.nomad.com.global.PushUtil
import mars.nomad.com.l3_imageloader_m.usecase.UseCaseCacheAndReturnImageHeaderList
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val userRootModule = module {
    // Koin keys definitions by class without type arguments, so the get<PushUtil<Any>>() calls
    // below resolve to this one instance.
    single {
        PushUtil<ActivityDoWhatRoot>(androidContext(), ActivityDoWhatRoot::class.java)
    }
    // Because this uses single rather than viewModel, one ExpressRootViewModel is shared app-wide
    // and is never cleared with a screen's ViewModelStore.
    single {
        ExpressRootViewModel(
            get<CachedUserInfo>(),
            get<PushUtil<Any>>(),
            get<UserNetworkController>(),
            get<UseCaseCanAutoUserLogin>()
        )
    }
    // Here each ViewModelStoreOwner that requests it gets its own RootViewModel.
    viewModel {
        RootViewModel(
            get<CachedUserInfo>(),
            get<PushUtil<Any>>(),
            get<UserNetworkController>(),
            get<UseCaseCacheAndReturnImageHeaderList>()
        )
    }
}

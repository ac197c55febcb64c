/*
 * Koin bindings for the home screen: one room-number action shared by the whole app, and view
 * models that Koin builds once per screen owner, with each argument resolved by type from the
 * loaded modules.
 */
package com.torbezo.dowhatuser_home_root.di

import com.torbezo.dowhatuser_home_root.HomeUserActionImpl
import com.torbezo.dowhatuser_home_root.action.IHomeUserAction
import com.torbezo.dowhatuser_home_root.presentation.HomeViewModel
import com.torbezo.dowhatuser_home_root.presentation.HotelStayInfoViewModel
import com.torbezo.dowhatuser_home_root.presentation.MainContentsViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Home screen: its view models and the room-number action. The use cases come from homeCoreModule,
 * commonModule and couponCoreModule, the check-in navigator from checkInModule.
 */
val homeModule = module {
    single<IHomeUserAction> { HomeUserActionImpl() }

    viewModel {
        // Each get() is matched by parameter type, so if the constructor's parameters change, some
        // module must bind every new type.
        HomeViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get())
    }
    viewModel { MainContentsViewModel(get(), get(), get()) }
    viewModel { HotelStayInfoViewModel(get()) }
}

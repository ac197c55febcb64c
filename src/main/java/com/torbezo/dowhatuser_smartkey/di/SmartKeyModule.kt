/*
 * Koin bindings for the smart key feature. The navigator that other features use to open the key
 * screens is shared as one instance, and the view models of those screens are built per owner.
 */
package com.torbezo.dowhatuser_smartkey.di

import com.torbezo.dowhatuser_smartkey.delegate.NavigationSmartKeyImpl
import com.torbezo.dowhatuser_smartkey.p0_doorlock.presentation.DoorLockViewModel
import com.torbezo.dowhatuser_smartkey.p1_key_manage.presentation.SharedMobileKeyViewModel
import com.torbezo.dowhatuser_smartkey.p1_key_manage.presentation.SmartKeyViewModel

import mars.nomad.com.dowhatuser_navigation.INavigationSmartKey

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * View models of the door lock and key screens; the use cases come from iotCoreModule, the cached
 * user info and UsecaseCheckInAsUser from the common module.
 */
val smartKeyModule = module {

    // The cast makes Koin register the instance under INavigationSmartKey, which is the type
    // callers ask for.
    single { NavigationSmartKeyImpl() as INavigationSmartKey }

    viewModel { DoorLockViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }

    viewModel { SmartKeyViewModel(get(), get(), get(), get(), get(), get(), get()) }

    viewModel { SharedMobileKeyViewModel(get(), get(), get(), get(), get(), get(), get()) }
}

/*
 * Koin module wiring the IoT navigation binding and the remote screen's view model.
 */
package com.torbezo.mars.dowhatuser_iot.di

import com.torbezo.mars.dowhatuser_iot.delegate.NavigationIotImpl
import com.torbezo.mars.dowhatuser_iot.presentation.IotRemoteViewModel

import mars.nomad.com.dowhatuser_navigation.INavigationIot

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val iotModule = module {
    // One shared instance, registered only under the INavigationIot type.
    single { NavigationIotImpl() as INavigationIot }

    // All three constructor arguments are resolved by type from Koin.
    viewModel { IotRemoteViewModel(get(), get(), get()) }
}

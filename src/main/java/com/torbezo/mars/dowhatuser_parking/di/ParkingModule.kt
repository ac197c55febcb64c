/*
 * Koin module that wires the parking feature: a ViewModel, two use cases, the repository binding
 * and the navigation implementation.
 */
package com.torbezo.mars.dowhatuser_parking.di

import com.torbezo.mars.dowhatuser_parking.data.repository.IParkingRepository
import com.torbezo.mars.dowhatuser_parking.data.repository.ParkingRepositoryImpl
import com.torbezo.mars.dowhatuser_parking.data.usecase.UseCaseAddCar
import com.torbezo.mars.dowhatuser_parking.data.usecase.UseCaseLoadParkingList
import com.torbezo.mars.dowhatuser_parking.delegate.ParkingDelegateImpl
import com.torbezo.mars.dowhatuser_parking.ui.presentation.ParkingViewModel
import mars.nomad.com.dowhatuser_navigation.INavigationParking
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val parkingModule = module{

    // Koin resolves both ViewModel arguments by type and ties the instance to the owner's
    // ViewModel lifecycle.
    viewModel { ParkingViewModel(get(), get()) }

    // Singles are created once and shared by every component that resolves them.
    single { UseCaseLoadParkingList(get()) }
    single { UseCaseAddCar(get()) }

    // The three constructor arguments must be provided by this module or another loaded module.
    single<IParkingRepository> { ParkingRepositoryImpl(get(), get(), get()) }

    // Exposes the navigation implementation only through its interface.
    single<INavigationParking> { ParkingDelegateImpl() }

}

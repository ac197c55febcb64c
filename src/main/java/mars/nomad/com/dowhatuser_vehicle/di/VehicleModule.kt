/*
 * Koin module for this feature. It binds INavigationVehicle to one shared NavigationVehicelImpl
 * and builds VehicleViewModel from two dependencies resolved by get(), which another loaded module
 * must declare.
 */
package mars.nomad.com.dowhatuser_vehicle.di

import mars.nomad.com.dowhatuser_navigation.INavigationVehicle
import mars.nomad.com.dowhatuser_vehicle.delegate.NavigationVehicelImpl
import mars.nomad.com.dowhatuser_vehicle.presentation.VehicleViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val vehicleModule = module {
    //Delegate
    single<INavigationVehicle> { NavigationVehicelImpl() }

    //viewModel
    viewModel { VehicleViewModel(get(), get()) }
}

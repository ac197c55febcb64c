/*
 * Koin module for the restaurant feature: it registers one shared navigation implementation and
 * two view models, whose constructor arguments Koin resolves by type.
 */
package mars.nomad.com.dowhatuser_restaurant.di

import mars.nomad.com.dowhatuser_navigation.INavigationRestaurant
import mars.nomad.com.dowhatuser_restaurant.delegate.NavigationRestaurantImpl
import mars.nomad.com.dowhatuser_restaurant.presentation.RestaurantSubViewModel
import mars.nomad.com.dowhatuser_restaurant.presentation.RestaurantViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val restaurantModule = module {
    single<INavigationRestaurant> { NavigationRestaurantImpl() }
    // Each get() is resolved by parameter type, so every argument type must be registered in a
    // loaded module.
    viewModel { RestaurantViewModel(get(), get()) }
    viewModel { RestaurantSubViewModel(get(), get(), get(), get(), get(), get(), get()) }
}

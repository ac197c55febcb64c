/*
 * Registers the tour view models with Koin, and binds INavigationTour to NavigationTourImpl as one
 * shared instance for the whole container.
 */
package mars.nomad.com.dowhatuser_tour.di

import mars.nomad.com.dowhatuser_navigation.INavigationTour
import mars.nomad.com.dowhatuser_tour.delegate.NavigationTourImpl
import mars.nomad.com.dowhatuser_tour.presentation.TourSubViewModel
import mars.nomad.com.dowhatuser_tour.presentation.TourViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val tourModule = module {
    viewModel { TourViewModel(get(), get()) }

    // Each of the six constructor arguments is resolved by type from the Koin definitions loaded
    // alongside this module.
    viewModel { TourSubViewModel(get(), get(), get(), get(), get(), get()) }

    single<INavigationTour> { NavigationTourImpl() }
}

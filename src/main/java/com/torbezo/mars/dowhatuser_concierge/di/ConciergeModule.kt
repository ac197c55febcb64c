/*
 * Registers the concierge feature with Koin: one shared navigation implementation bound to its
 * interface, plus factories for four view models.
 */
package com.torbezo.mars.dowhatuser_concierge.di

import com.torbezo.mars.dowhatuser_concierge.delegate.NavigationConciergeImpl
import com.torbezo.mars.dowhatuser_concierge.presentation.ConciergeCartViewModel
import com.torbezo.mars.dowhatuser_concierge.presentation.ConciergeOrderViewModel
import com.torbezo.mars.dowhatuser_concierge.presentation.ConciergeViewModel
import com.torbezo.mars.dowhatuser_concierge.presentation.GreenCardViewModel
import mars.nomad.com.dowhatuser_navigation.INavigationConcierge
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val conciergeModule = module {

    /* Navigation Conceirge */
    single<INavigationConcierge> { NavigationConciergeImpl() }

    // Each get() resolves one constructor argument by type at creation time; an unbound type makes
    // creation fail.
    viewModel { ConciergeViewModel(get(), get(), get(), get(), get(), get(), get()) }
    viewModel { GreenCardViewModel(get(), get()) }
    viewModel { ConciergeOrderViewModel(get(), get(), get(), get(), get(), get()) }
    viewModel { ConciergeCartViewModel(get(), get(), get(), get(), get(), get(), get()) }
}

/*
 * Koin module for the manual feature: one INavigationManual for the whole app, plus the two manual
 * view models, whose constructor arguments Koin resolves by type.
 */
package mars.nomad.com.dowhatuser_manual.di

import mars.nomad.com.dowhatuser_manual.delegate.NavigationManualImpl
import mars.nomad.com.dowhatuser_manual.presentation.ManualSubViewModel
import mars.nomad.com.dowhatuser_manual.presentation.ManualViewModel
import mars.nomad.com.dowhatuser_navigation.INavigationManual
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val manualModule = module {
    // A single navigator instance is shared, but each of its calls still builds a fresh fragment.
    single<INavigationManual> { NavigationManualImpl() }

    viewModel { ManualViewModel(get(), get(), get()) }
    viewModel { ManualSubViewModel(get(), get()) }
}

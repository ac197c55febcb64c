/*
 * Koin module that registers the init screens' view models and the splash action; each get() is
 * resolved by type from other modules when the object is created.
 */
package mars.nomad.com.a1_init.di

import com.torbezo.dowhatuser_elevator.presentation.ElevatorViewModel
import mars.nomad.com.a1_init.SplashActionImpl
import mars.nomad.com.a1_init.p0_splash.action.ISplashAction
import mars.nomad.com.a1_init.p0_splash.presentation.SplashViewModel
import mars.nomad.com.a1_init.p1_login.presentation.LoginViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val initModule = module {

    // Each ViewModel owner gets its own SplashViewModel, built from nine injected dependencies.
    viewModel { SplashViewModel(
        get(),
        get(),
        get(),
        get(),
        get(),
        get(),
        get(),
        get(),
        get()
    )}

    viewModel { LoginViewModel(
        get(),
        get(),
        get()
    ) }

    // One SplashActionImpl instance is shared by every ISplashAction request.
    single<ISplashAction> { SplashActionImpl() }

    single<ElevatorViewModel> { ElevatorViewModel(get()) }

}

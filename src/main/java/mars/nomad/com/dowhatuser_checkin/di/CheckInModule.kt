/*
 * Koin module for the check-in feature. It builds CheckInViewModel from two use cases resolved
 * from the same container and binds INavigationCheckInApply to NavigationCheckInImpl.
 */
package mars.nomad.com.dowhatuser_checkin.di

import mars.nomad.com.dowhatuser_checkin.delegate.NavigationCheckInImpl
import mars.nomad.com.dowhatuser_checkin.presentation.CheckInViewModel
import mars.nomad.com.dowhatuser_common.usecase.UsecaseCheckInAsUser
import mars.nomad.com.dowhatuser_common.usecase.UsecaseGetCheckInCodeList
import mars.nomad.com.dowhatuser_navigation.INavigationCheckInApply
import org.koin.dsl.module

val checkInModule = module {

    // factory creates a new view model on every request rather than sharing one.
    factory<CheckInViewModel> {
        CheckInViewModel(
            get<UsecaseCheckInAsUser>(),
            get<UsecaseGetCheckInCodeList>()
        )
    }

    // single keeps one instance per container, and NavigationCheckInImpl holds no fields.
    single<INavigationCheckInApply> {
        NavigationCheckInImpl()
    }
}

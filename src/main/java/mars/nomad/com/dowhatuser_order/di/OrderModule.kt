/*
 * Koin module for the order feature. It binds one shared navigation implementation and creates
 * view models per request, with Koin resolving their constructor arguments by type.
 */
package mars.nomad.com.dowhatuser_order.di

import mars.nomad.com.dowhatuser_navigation.INavigationOrder
import mars.nomad.com.dowhatuser_order.delegate.NavigationOrderImpl
import mars.nomad.com.dowhatuser_order.p0_history.presentation.OrderHistoryViewModel
import mars.nomad.com.dowhatuser_order.p1_option.presentation.OrderOptionViewModel
import mars.nomad.com.dowhatuser_order.p2_payment.presentation.MobilePayViewModel
import org.koin.dsl.module

val orderModule = module {

    // single makes every injection of INavigationOrder receive the same NavigationOrderImpl for
    // the container's lifetime.
    single<INavigationOrder> {
        NavigationOrderImpl()
    }

    // factory builds a new OrderHistoryViewModel on each request. Each get() resolves one
    // constructor parameter by type, and resolution fails if no definition supplies that type.
    factory<OrderHistoryViewModel> {
        OrderHistoryViewModel(
            get(),
            get(),
            get(),
            get()
        )
    }

    factory<OrderOptionViewModel> {
        // Takes no dependencies, so nothing is resolved.
        OrderOptionViewModel()
    }

    factory<MobilePayViewModel> {
        // Like OrderHistoryViewModel, it needs four constructor arguments resolved by type, and
        // each request makes a new instance.
        MobilePayViewModel(
            get(),
            get(),
            get(),
            get()
        )
    }
}

/*
 * Registers the checkout feature's Koin bindings. It binds one shared navigation implementation
 * and a CheckoutViewModel whose nine dependencies the container resolves each time such a view
 * model is created.
 */
package com.torbezo.dowhatuser_checkout.di

import com.torbezo.dowhatuser_checkout.delegate.NavigationCheckoutImpl
import com.torbezo.dowhatuser_checkout.presentation.CheckoutViewModel
import com.torbezo.mars.a13_checkout_core.usecase.UseCaseCheck30Second
import com.torbezo.mars.a13_checkout_core.usecase.UseCaseCheckBalanceOws
import com.torbezo.mars.a13_checkout_core.usecase.UseCaseCheckValid
import com.torbezo.mars.a13_checkout_core.usecase.UseCaseGetCheckoutItemList
import com.torbezo.mars.a13_checkout_core.usecase.UseCaseOwsPaymentCheckout
import com.torbezo.mars.a13_checkout_core.usecase.UseCaseTryCheckout
import com.torbezo.mars.a13_checkout_core.usecase.UseCaseTryCheckoutOws
import mars.nomad.com.dowhatuser_common.info.CachedUserInfo
import mars.nomad.com.dowhatuser_common.usecase.UseCaseGetUserPoint
import mars.nomad.com.dowhatuser_navigation.INavigationCheckout
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val checkoutModule = module {

    // single keeps one NavigationCheckoutImpl for the container, so every INavigationCheckout
    // lookup returns that same instance.
    single<INavigationCheckout> {
        NavigationCheckoutImpl()
    }

    viewModel<CheckoutViewModel> {
        // The arguments are positional, so their order must match CheckoutViewModel's constructor.
        // If any of these types has no Koin definition, this get fails when the view model is
        // requested.
        CheckoutViewModel(
            get<UseCaseGetCheckoutItemList>(), get<UseCaseCheckValid>(), get<UseCaseTryCheckout>(),
            get<UseCaseGetUserPoint>(), get<UseCaseCheckBalanceOws>(),
            get<UseCaseTryCheckoutOws>(), get<UseCaseOwsPaymentCheckout>(), get<UseCaseCheck30Second>(),
            get<CachedUserInfo>()
        )
    }
}

/*
 * Registers checkout dependencies in Koin: a CheckoutApi obtained from UserApi, one
 * CheckoutRepositoryImpl bound as ICheckoutRepository, and eight use cases built on that
 * repository. Every binding is a single, so Koin builds it on first request and then reuses it.
 */
package com.torbezo.mars.a13_checkout_core.di

import com.torbezo.mars.a13_checkout_core.api.CheckoutApi
import com.torbezo.mars.a13_checkout_core.repository.CheckoutRepositoryImpl
import com.torbezo.mars.a13_checkout_core.repository.ICheckoutRepository
import com.torbezo.mars.a13_checkout_core.usecase.UseCaseCheck30Second
import com.torbezo.mars.a13_checkout_core.usecase.UseCaseCheckBalanceOws
import com.torbezo.mars.a13_checkout_core.usecase.UseCaseCheckValid
import com.torbezo.mars.a13_checkout_core.usecase.UseCaseCheckoutOrder
import com.torbezo.mars.a13_checkout_core.usecase.UseCaseGetCheckoutItemList
import com.torbezo.mars.a13_checkout_core.usecase.UseCaseOwsPaymentCheckout
import com.torbezo.mars.a13_checkout_core.usecase.UseCaseTryCheckout
import com.torbezo.mars.a13_checkout_core.usecase.UseCaseTryCheckoutOws
import mars.nomad.com.dowhatuser_common.http.UserApi
import mars.nomad.com.dowhatuser_common.http.UserNetworkController
import mars.nomad.com.dowhatuser_common.info.CachedUserInfo
import org.koin.dsl.module

val checkoutCoreModule = module {
    single<CheckoutApi> {
        // The CheckoutApi is obtained through UserApi.asNoToken; the repository below does not
        // take it and uses UserApi directly.
        get<UserApi>().asNoToken(CheckoutApi::class.java)
    }
    single<ICheckoutRepository>{
        // UserApi, UserNetworkController and CachedUserInfo must be resolvable in the running Koin
        // application when this is first requested, or get throws.
        CheckoutRepositoryImpl(get<UserApi>(), get<UserNetworkController>(), get<CachedUserInfo>())
    }
    // Every use case shares the one repository instance, so any state the repository keeps is
    // common to all of them.
    single<UseCaseTryCheckout> {
        UseCaseTryCheckout(repository = get<ICheckoutRepository>())
    }
    single<UseCaseCheckoutOrder> {
        UseCaseCheckoutOrder(repository = get<ICheckoutRepository>())
    }
    single<UseCaseCheckValid> {
        UseCaseCheckValid(repository = get<ICheckoutRepository>())
    }
    single<UseCaseGetCheckoutItemList> {
        UseCaseGetCheckoutItemList(repository = get<ICheckoutRepository>())
    }
    single<UseCaseTryCheckoutOws> {
        UseCaseTryCheckoutOws(repository = get<ICheckoutRepository>())
    }
    single<UseCaseCheckBalanceOws> {
        UseCaseCheckBalanceOws(repository = get<ICheckoutRepository>())
    }
    single<UseCaseOwsPaymentCheckout> {
        UseCaseOwsPaymentCheckout(repository = get<ICheckoutRepository>())
    }
    single<UseCaseCheck30Second> {
        UseCaseCheck30Second(repository = get<ICheckoutRepository>())
    }
}

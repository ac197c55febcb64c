/*
 * Koin module for the coupon feature that binds navigation as one shared instance and builds both
 * view models from dependencies in the Koin graph.
 */
package com.torbezo.mars.dowhatuser_coupon.di

import com.torbezo.mars.dowhatuser_coupon.delegate.NavigationCouponImpl
import com.torbezo.mars.dowhatuser_coupon.p0_room.presentation.CouponViewModel
import com.torbezo.mars.dowhatuser_coupon.p1_user.presentation.MyCouponViewModel
import mars.nomad.com.dowhatuser_navigation.INavigationCoupon
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val couponModule = module {
    // Bound under the interface type so callers resolve it as INavigationCoupon.
    single<INavigationCoupon>  { NavigationCouponImpl() }
    // Each get() must be met by a definition in a loaded module, or resolution fails when the view
    // model is first requested.
    viewModel { CouponViewModel(
        useCaseGetCouponListFromServer = get(),
        useCaseUseCoupon = get(),
        myInfo = get()
    ) }
    viewModel { MyCouponViewModel(
        useCaseGetUserCouponListFromServer = get(),
        useCaseGetUserCouponDetailListFromServer = get(),
        useCaseGetCouponListFromServer = get(),
        useCaseUseCoupon = get(),
        myInfo = get()
    ) }
}

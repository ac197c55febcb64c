/*
 * Registers the coupon repository and coupon use cases with Koin as singletons, each built on
 * first request and then shared; every get() is resolved by type.
 */
package com.torbezo.mars.dowhatuser_coupon_core.di

import com.torbezo.mars.dowhatuser_coupon_core.repository.CouponRepositoryImpl
import com.torbezo.mars.dowhatuser_coupon_core.repository.ICouponRepository
import com.torbezo.mars.dowhatuser_coupon_core.usecase.UseCaseGetCouponList
import com.torbezo.mars.dowhatuser_coupon_core.usecase.UseCaseGetCouponListFromDb
import com.torbezo.mars.dowhatuser_coupon_core.usecase.UseCaseGetCouponListFromServer
import com.torbezo.mars.dowhatuser_coupon_core.usecase.UseCaseGetMyCouponDetailListFromServer
import com.torbezo.mars.dowhatuser_coupon_core.usecase.UseCaseGetMyCouponListFromServer
import com.torbezo.mars.dowhatuser_coupon_core.usecase.UseCaseUseCoupon
import org.koin.dsl.module

val couponCoreModule = module {
    // Bound to the interface type, so requests for ICouponRepository get this instance; its three
    // constructor arguments must be registered in a loaded module, or Koin fails when it is first
    // resolved.
    single<ICouponRepository> { CouponRepositoryImpl(get(), get(), get()) }

    single { UseCaseGetCouponList(get()) }
    single { UseCaseUseCoupon(get()) }

    // Declaration order here does not matter, since Koin resolves dependencies lazily.
    single { UseCaseGetMyCouponListFromServer(get()) }
    single { UseCaseGetMyCouponDetailListFromServer(get()) }
    single { UseCaseGetCouponListFromDb(get()) }
    single { UseCaseGetCouponListFromServer(get()) }
}

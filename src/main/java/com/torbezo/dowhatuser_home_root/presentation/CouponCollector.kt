/*
 * Forwards every coupon list the flow emits straight into the view model's _mCoupon, unchanged and
 * in order.
 */
package com.torbezo.dowhatuser_home_root.presentation

import kotlinx.coroutines.flow.FlowCollector
import mars.nomad.com.dowhatuser_common.db.Coupon

class CouponCollector( private val viewModel: HomeViewModel): FlowCollector<List<Coupon>> {

    override suspend fun emit(value: List<Coupon>) {
        viewModel._mCoupon.emit(value)
    }

}

/*
 * Passes each emitted coupon list directly to the view model's _mCoupon, without filtering or
 * copying.
 */
package com.torbezo.dowhatuser_home_root.presentation

import kotlinx.coroutines.flow.FlowCollector
import mars.nomad.com.dowhatuser_common.db.Coupon

class CouponCollector2( private val viewModel: HomeViewModel): FlowCollector<List<Coupon>> {

    override suspend fun emit(value: List<Coupon>) {
        viewModel._mCoupon.emit(value)
    }

}

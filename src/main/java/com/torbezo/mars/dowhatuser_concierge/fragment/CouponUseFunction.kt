/*
 * Applies a coupon through mCartViewModel.useOrderCoupon and returns the Int that call yields.
 */
package com.torbezo.mars.dowhatuser_concierge.fragment

import mars.nomad.com.dowhatuser_common.db.Coupon

internal class CouponUseFunction(private val cart: DFragmentConciergeCart) : (Coupon) -> Int {
    override fun invoke(coupon: Coupon) = cart.mCartViewModel.useOrderCoupon(coupon)
}

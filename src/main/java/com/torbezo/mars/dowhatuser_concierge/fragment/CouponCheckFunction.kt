/*
 * Checks a coupon with mCartViewModel.checkOrderCoupon and returns its result; messages the check
 * reports are shown as toasts.
 */
package com.torbezo.mars.dowhatuser_concierge.fragment

import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import mars.nomad.com.dowhatuser_common.db.Coupon

internal class CouponCheckFunction(private val cart: DFragmentConciergeCart) : (Coupon) -> Boolean {
    override fun invoke(coupon: Coupon) = cart.mCartViewModel.checkOrderCoupon(coupon) { msg -> ErrorController.showToast(cart.requireContext(), msg) }
}

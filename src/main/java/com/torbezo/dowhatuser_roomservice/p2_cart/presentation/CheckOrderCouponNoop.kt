/*
 * A (String) -> Unit callback that ignores its string and does nothing.
 */
package com.torbezo.dowhatuser_roomservice.p2_cart.presentation

object CheckOrderCouponNoop : (String) -> Unit {
    override fun invoke(it : String) {
    }
}

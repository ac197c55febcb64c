/*
 * A (Unit) -> Unit callback that runs the home fragment's loadCoupon.
 */
package com.torbezo.dowhatuser_home_root

class CouponLoadHandler(
    private val home: FragmentHomeUser
) : (Unit) -> Unit {
    /*** HANDLER ***/
    override fun invoke(p1: Unit) {
        home.loadCoupon()
    }
    /*** HANDLER ***/
}

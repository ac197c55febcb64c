/*
 * Submits a copy of each emitted coupon list to the coupon adapter and shows the voucher section
 * only when at least one coupon is present.
 */
package com.torbezo.dowhatuser_home_root

import com.torbezo.mars.nsdefaultprojectsettings.click.visibility
import kotlinx.coroutines.flow.FlowCollector
import mars.nomad.com.dowhatuser_common.db.Coupon

class CouponCollector(
    private val home: FragmentHomeUser
) : FlowCollector<List<Coupon>> {
    /*** FLOW ***/
    override suspend fun emit(value: List<Coupon>) {
        // A null adapter skips the submit, yet the voucher visibility below still follows the
        // list.
        home.mAdapterCoupon?.submitList(value.toMutableList())
        visibility(home.binding.linearLayoutVoucher, value.isNotEmpty())
    }
    /*** FLOW ***/
}

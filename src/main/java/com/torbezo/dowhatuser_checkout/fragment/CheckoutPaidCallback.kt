/*
 * Passes its Int to onPaid as the third argument, with the first two set to zero.
 */
package com.torbezo.dowhatuser_checkout.fragment

internal class CheckoutPaidCallback(
    private val checkout: DFragmentCheckout,
) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        checkout.onPaid(0, 0, p1)
    }
}

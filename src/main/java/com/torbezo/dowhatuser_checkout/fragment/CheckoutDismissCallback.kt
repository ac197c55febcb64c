/*
 * Unit callback that dismisses the checkout fragment and ignores its argument.
 */
package com.torbezo.dowhatuser_checkout.fragment

internal class CheckoutDismissCallback(
    private val checkout: DFragmentCheckout,
) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        checkout.dismiss()
    }
}

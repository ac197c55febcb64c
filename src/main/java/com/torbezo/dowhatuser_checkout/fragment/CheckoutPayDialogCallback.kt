/*
 * Ignores its Int and shows DFragmentCheckoutPay in the checkout fragment's child fragment
 * manager, with CheckoutPaymentCallback receiving its result.
 */
package com.torbezo.dowhatuser_checkout.fragment

internal class CheckoutPayDialogCallback(
    private val checkout: DFragmentCheckout,
) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        DFragmentCheckoutPay(CheckoutPaymentCallback(checkout)).show(checkout.childFragmentManager,null)
    }
}

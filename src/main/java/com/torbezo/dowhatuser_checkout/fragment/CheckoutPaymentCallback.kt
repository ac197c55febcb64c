/*
 * Ignores its three Ints and sends owsResvId and the text form of mCheckoutPay to
 * paymentCheckoutOws, with CheckoutCompletePopup as the Unit callback.
 */
package com.torbezo.dowhatuser_checkout.fragment

internal class CheckoutPaymentCallback(
    private val checkout: DFragmentCheckout,
) : (Int, Int, Int) -> Unit {
    override fun invoke(p1: Int, p2: Int, p3: Int) {
        checkout.paymentCheckoutOws(checkout.owsResvId, checkout.mViewModel.mCheckoutPay.toString(), CheckoutCompletePopup(checkout))
    }
}

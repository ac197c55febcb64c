/*
 * No-argument callback that calls tryCheckout with false on the checkout fragment.
 */
package com.torbezo.dowhatuser_checkout.fragment

internal class TryCheckoutCallback(
    private val checkout: DFragmentCheckout,
) : () -> Unit {
    override fun invoke() {
        checkout.tryCheckout(false)
    }
}

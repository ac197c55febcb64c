/*
 * Forwards the given order type integer unchanged to cart.tryOrder.
 */
package com.torbezo.mars.dowhatuser_concierge.fragment

internal class TryOrderFunction(private val cart: DFragmentConciergeCart) : (Int) -> Unit {
    override fun invoke(type: Int) {
        cart.tryOrder(type)
    }
}

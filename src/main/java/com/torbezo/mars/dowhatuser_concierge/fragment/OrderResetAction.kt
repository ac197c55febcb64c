/*
 * Discards its Unit argument and calls mConciergeViewModel.resetAll on the cart.
 */
package com.torbezo.mars.dowhatuser_concierge.fragment

internal class OrderResetAction(private val cart: DFragmentConciergeCart) : (Unit) -> Unit {
    override fun invoke(it: Unit) = cart.mConciergeViewModel.resetAll()
}

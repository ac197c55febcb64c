/*
 * Callable taking Unit that resets each cart item on the model, then updates the given item's
 * count with flag true.
 */
package com.torbezo.mars.dowhatuser_concierge.presentation

import mars.nomad.com.a4_concierge_core.entity.Concierge2020

internal class CanConciergeAddToCartAction(
    val cartList: List<Concierge2020>,
    val model: ConciergeViewModel,
    val item: Concierge2020
) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        cartList.forEach { cartItem ->
            model.resetItem(cartItem)
        }
        // Runs only after every cart item has been reset.
        model.updateItemCount(item, true)
    }
}

/*
 * A (Unit) -> Unit callback that empties the cart list it holds and then passes that same, now
 * empty, list to onNextStep.
 */
package com.torbezo.dowhatuser_roomservice.p2_cart.presentation

import mars.nomad.com.a5_roomservice_core.entity.RoomService

class CheckCartItemClear (
    private val copied : MutableList<RoomService>,
    private val onNextStep: (List<RoomService>) -> Unit,
) : (Unit) -> Unit {
    override operator fun invoke(
        it : Unit
    ) {
        copied.clear()
        onNextStep.invoke(copied)
    }
}

/*
 * A (Unit) -> Unit callback that does nothing when it is invoked.
 */
package com.torbezo.dowhatuser_roomservice.p2_cart.presentation

object CheckCartItemNoop : (Unit) -> Unit {
    override fun invoke(it : Unit) {
    }
}

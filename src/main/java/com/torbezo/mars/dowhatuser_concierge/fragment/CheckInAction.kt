/*
 * Runs with Unit and calls isCheckedIn, passing a new OrderDndAction for the same item.
 */
package com.torbezo.mars.dowhatuser_concierge.fragment

import mars.nomad.com.a4_concierge_core.entity.Concierge2020

internal class CheckInAction(
    private val sub: FragmentConciergeSub,
    private val concierge: Concierge2020
) : (Unit) -> Unit {
    override fun invoke(t: Unit) {
        sub.isCheckedIn(OrderDndAction(sub, concierge))
    }
}

/*
 * Calls orderDND on the fragment for the stored item, with no checks of its own.
 */
package com.torbezo.mars.dowhatuser_concierge.fragment

import mars.nomad.com.a4_concierge_core.entity.Concierge2020

internal class OrderDndAction(
    private val sub: FragmentConciergeSub,
    private val concierge: Concierge2020
) : () -> Unit {
    override fun invoke() {
        sub.orderDND(concierge)
    }
}

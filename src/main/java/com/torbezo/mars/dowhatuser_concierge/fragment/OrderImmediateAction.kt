package com.torbezo.mars.dowhatuser_concierge.fragment

import mars.nomad.com.a4_concierge_core.entity.Concierge2020

/**
 * Runs with Unit and passes the stored item to orderImmediate; CheckRoomPermissionAction builds
 * it.
 */
internal class OrderImmediateAction(
    private val sub: FragmentConciergeSub,
    private val concierge: Concierge2020
) : (Unit) -> Unit {
    override fun invoke(t: Unit) {
        sub.orderImmediate(concierge)
    }
}

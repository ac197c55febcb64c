/*
 * Passes the fragment's context, the item and a new OrderImmediateAction for it to
 * checkRoomPermission, so the immediate order is handed over with the check.
 */
package com.torbezo.mars.dowhatuser_concierge.fragment

import mars.nomad.com.a4_concierge_core.entity.Concierge2020

internal class CheckRoomPermissionAction(
    private val sub: FragmentConciergeSub,
    private val concierge: Concierge2020
) : () -> Unit {
    override fun invoke() {
        sub.mCartViewModel.checkRoomPermission(
            sub.requireContext(),
            concierge,
            OrderImmediateAction(sub, concierge)
        )
    }
}

/*
 * Zero-argument action that checks room permission and then shows the purchase dialog, where an
 * inventory check decides whether the item is added to the cart.
 */
package com.torbezo.mars.dowhatuser_concierge.fragment

import mars.nomad.com.a4_concierge_core.entity.Concierge2020

/**
 * 방 권한을 확인한 후 구매 화면을 보여줍니다.
 */
internal class CartPermissionAction(
    private val sub: FragmentConciergeSub,
    private val concierge: Concierge2020
) : () -> Unit {
    override fun invoke() {
        sub.mCartViewModel.checkRoomPermission(
            sub.requireContext(), concierge, CartPurchaseDialog(sub, concierge)
        )
    }
}

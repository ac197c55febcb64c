package com.torbezo.mars.dowhatuser_concierge.fragment

import com.torbezo.mars.dowhatuser_concierge.dialog.DialogPurchase
import mars.nomad.com.a4_concierge_core.entity.Concierge2020

/**
 * 방 권한 확인이 끝나면 구매 화면을 보여줍니다.
 * 이 때 장바구니에 원하는 항목을 넣기 전에 재고가 존재하는지 미리 확인하고, 존재한다면 장바구니에 담습니다.
 * 재고가 존재하지 않는다면 토스트 메시지를 보여줍니다.
 */
internal class CartPurchaseDialog(
    private val sub: FragmentConciergeSub,
    private val concierge: Concierge2020
) : (Unit) -> Unit {
    /**
     * Runs as the room-permission callback; the dialog gets a CartInventoryCheck, so stock is
     * checked again before each cart add.
     */
    override fun invoke(it: Unit) {
        DialogPurchase(
            sub.requireContext(),
            sub,
            concierge,
            sub.mOrderViewModel,
            sub.mCartViewModel,
            CartInventoryCheck(sub)
        ).show()
    }
}

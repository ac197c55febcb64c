package com.torbezo.mars.dowhatuser_concierge.fragment

import com.torbezo.al4_languagepack.value.LanguagePack
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import mars.nomad.com.a4_concierge_core.entity.Concierge2020

/**
 * 장바구니에 항목을 담기 전에 재고를 확인하고 담을 수 있으면 담아줍니다.
 * 만일 담을 수 없다면 토스트 메시지를 보여줍니다.
 */
internal class CartInventoryCheck(private val sub: FragmentConciergeSub) : (Concierge2020) -> Unit {
    override fun invoke(it: Concierge2020) {
        // The cart add happens only when the inventory check passes; otherwise only the
        // out-of-stock toast appears.
        if (it.hasValidInventory(true)) sub.addCart(it)
        else ErrorController.showToast(
            sub.requireContext(),
            LanguagePack.getText("botlang_1683085885561", "재고수량이 부족합니다.")
        )
    }
}

/*
 * Runs with Unit and adds the item to the cart through the fragment, but only when
 * hasValidInventory() is true.
 */
package com.torbezo.mars.dowhatuser_concierge.fragment

import com.torbezo.al4_languagepack.value.LanguagePack
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController

import mars.nomad.com.a4_concierge_core.entity.Concierge2020

internal class AddCartAction(
    private val concierge: Concierge2020,
    private val sub: FragmentConciergeSub
) : (Unit) -> Unit {
    override fun invoke(t: Unit) {
        if (concierge.hasValidInventory()) {
            sub.addCart(concierge)
        } else {
            // With too little inventory nothing goes to the cart; a toast with the LanguagePack
            // text for that key is shown instead.
            ErrorController.showToast(
                sub.requireContext(),
                LanguagePack.getText("botlang_1683085885561", "재고수량이 부족합니다.")
            )
        }
    }
}

/*
 * Shows the checkout-complete dialog in the checkout fragment's context, with a
 * CheckoutPopupExitAction for the same fragment as the dialog's action.
 */
package com.torbezo.dowhatuser_checkout.fragment

import com.torbezo.al4_languagepack.value.LanguagePack
import com.torbezo.dowhatuser_checkout.dialog.DialogcheckoutComplete

internal class CheckoutCompletePopup(
    private val checkout: DFragmentCheckout,
) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        // requireContext throws if the fragment is no longer attached when this callback runs.
        DialogcheckoutComplete(checkout.requireContext(), LanguagePack.getText("hanwha_resort_checkout_complete_40","체크아웃이 완료되었습니다. 이용해주셔서 감사합니다"), false, CheckoutPopupExitAction(checkout)).show()
    }
}

/*
 * Opens the checkout-complete dialog each time the flow emits. The message is looked up in
 * LanguagePack, with the Korean text as the fallback. Confirming the dialog runs
 * CheckoutExitAction, which finishes the checkout.
 */
package com.torbezo.dowhatuser_checkout.fragment

import com.torbezo.al4_languagepack.value.LanguagePack
import com.torbezo.dowhatuser_checkout.dialog.DialogcheckoutComplete

import kotlinx.coroutines.flow.FlowCollector

internal class CheckoutCompleteCollector<T>(private val checkout: DFragmentCheckout) : FlowCollector<Unit> {

    override suspend fun emit(value: Unit) {
        // requireContext() throws if the fragment is detached when a value arrives.
        DialogcheckoutComplete(
            checkout.requireContext(),
            LanguagePack.getText(
                "hanwha_resort_checkout_complete_40",
                "체크아웃이 완료되었습니다. 이용해주셔서 감사합니다"
            ),
            noBtn = false,
            CheckoutExitAction(checkout)
        ).show()
    }
}

/*
 * Shows an alert with the failure message translated through the language pack, and confirming it
 * runs OrderResetAction.
 */
package com.torbezo.mars.dowhatuser_concierge.fragment

import com.torbezo.al4_languagepack.value.LanguagePack
import kotlinx.coroutines.flow.FlowCollector
import mars.nomad.com.dowhatuser_common.dialog.DialogAlert

/**
 * 주문 실패 처리
 */
internal class OrderErrorHandler(private val cart: DFragmentConciergeCart) {

    /**
     * It is typed on the order flow's collector so that it fits that flow's catch, and it emits
     * nothing.
     */
    suspend fun FlowCollector<Pair<String, String>>.handle(e: Throwable) {
        DialogAlert(
            cart.requireContext(),
            message = LanguagePack.getText(e.message ?: ""),
            onConfirm = OrderResetAction(cart)
        )
            .show()
    }
}

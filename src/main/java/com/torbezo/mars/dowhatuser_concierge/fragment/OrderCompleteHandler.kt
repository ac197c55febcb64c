/*
 * Shows the order-complete dialog, whose callback resets the cart and closes the fragment.
 */
package com.torbezo.mars.dowhatuser_concierge.fragment

import kotlinx.coroutines.flow.FlowCollector
import mars.nomad.com.dowhatuser_common.dialog.DialogOrderComplete

/**
 * 주문 완료 다이얼로그 처리
 */
internal class OrderCompleteHandler(private val cart: DFragmentConciergeCart, private val pair: Pair<String, String>) {

    /**
     * It is called from onCompletion, which passes the error or null, and the dialog is shown in
     * either case.
     */
    suspend fun FlowCollector<Unit>.handle(e: Throwable?) {
        DialogOrderComplete(
            cart.requireContext(),
            "BASIC",
            pair.second,
            pair.first,
            cb = ResetAfterOrderAction(cart)
        )
            .show()
    }
}

/*
 * Takes each order result pair and pushes the current cart list through updateOrder.
 */
package com.torbezo.mars.dowhatuser_concierge.fragment

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion

/**
 * 주문 결과 처리
 */
internal class OrderResultCollector(private val cart: DFragmentConciergeCart) : FlowCollector<Pair<String, String>> {
    /**
     * catch sits upstream of onCompletion, so an update error shows a toast and is absorbed, and
     * the complete dialog still opens with value.
     */
    override suspend fun emit(value: Pair<String, String>) {
        cart.mConciergeViewModel.updateOrder(cart.mCartViewModel.mCartList.value)
            .catch { e ->
                with(ErrorToastHandler(cart)) { handle(e) }
            }
            .onCompletion { e ->
                with(OrderCompleteHandler(cart, value)) { handle(e) }
            }
            .collect()
    }
}

package com.torbezo.mars.dowhatuser_concierge.presentation

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import mars.nomad.com.a4_concierge_core.entity.Concierge2020

internal suspend fun FlowCollector<Concierge2020>.checkOrderLimit(
    cartList: List<Concierge2020>,
    item: Concierge2020,
    model: ConciergeViewModel
) {
    // An item counts as in the cart when any cart entry shares its concierge_seq, regardless
    // of other fields.
    val isCart = if (cartList.any { it.concierge_seq == item.concierge_seq }) true else false
    if (isCart) { //장바구니아이템
        // A cart item skips the order-limit lookup and is passed straight downstream.
        emit(item)
    } else { //장바구니 아닌경우
        // Items outside the cart go through the order-limit use case, and whatever it emits is
        // forwarded to this collector. Only the use case's own errors reach the catch;
        // cancellation and the collector's errors pass through.
        model.useCaseGetConciergeOrderLimit.run(
            item
        )
            .catch { e ->
                handleCheckOrderLimitError(e)
            }.collect(ConciergeItemForwarder(this))
    }
}

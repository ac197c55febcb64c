/*
 * Emits only the order history list from a checkout order response and drops the rest of the
 * response.
 */
package com.torbezo.mars.a13_checkout_core.repository

import com.torbezo.mars.a13_checkout_core.api.CheckOutOrderResponse
import mars.nomad.com.a12_order_core.datamodel.OrderHistory
import kotlinx.coroutines.flow.FlowCollector

/** [CheckoutRepositoryImpl.checkoutOrder]의 API 응답을 orderList로 변환하여 emit */
internal suspend fun FlowCollector<List<OrderHistory>>.emitCheckoutOrderList(
    response: CheckOutOrderResponse
) {
    // The collector's type is List<OrderHistory>, so only the list can be emitted, not the whole
    // response.
    emit(response.orderList)
}

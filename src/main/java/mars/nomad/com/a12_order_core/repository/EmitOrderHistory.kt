/*
 * Prepares each order page in the response for display, then emits the whole list once.
 */
package mars.nomad.com.a12_order_core.repository

import kotlinx.coroutines.flow.FlowCollector
import mars.nomad.com.a12_order_core.api.OrderHistoryResponse
import mars.nomad.com.a12_order_core.datamodel.OrderHistory

internal suspend fun emitOrderHistory(
    flow: FlowCollector<List<OrderHistory>>,
    model: OrderHistoryResponse,
    targetType: Int
) {
    // Each page is changed in place and tagged with targetType as its viewType before its list is
    // built.
    model.orderList.forEach { page ->
        page.viewType = targetType
        // RESERVE and IMMEDIATE each use their own builder, and any other order_type value takes
        // the general path.
        when (page.order_type) {
            "RESERVE" -> {
                page.getBookingList()
                page.changeNameByLangBooking()
            }
            "IMMEDIATE" -> {
                page.getOrderListIMMEDIATE()
                page.changeNameByLang()
            }
            else -> {
                page.getOrderList()
                page.changeNameByLang()
            }
        }
    }
    flow.emit(model.orderList)
}

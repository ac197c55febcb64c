/*
 * Holds the getOrderHistory reply: the inherited base fields plus orderList, which starts empty.
 * toString shows only the list.
 */
package mars.nomad.com.a12_order_core.api

import com.torbezo.mars.c1_http.BaseResponseModel
import mars.nomad.com.a12_order_core.datamodel.OrderHistory

class OrderHistoryResponse : BaseResponseModel() {
    val orderList = mutableListOf<OrderHistory>()

    override fun toString(): String {
        return "OrderHistoryResponse(orderList=$orderList)"
    }
}

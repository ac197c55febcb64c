/*
 * Turns a room service order into a JSON payload built with Gson: each item becomes an order item,
 * tagged ROOMSERVICE and sent together with the coupons.
 */
package mars.nomad.com.a5_roomservice_core.body

import com.google.gson.Gson
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import java.io.Serializable
import mars.nomad.com.a12_order_core.datamodel.OrderCoupon
import mars.nomad.com.a12_order_core.datamodel.OrderPayload
import mars.nomad.com.a12_order_core.entity.OrderOption
import mars.nomad.com.a5_roomservice_core.entity.RoomService

data class OrderRoomServiceBody(
    val items: List<RoomService>? = arrayListOf(),
    val coupon: List<OrderCoupon>? = arrayListOf(),
    val memo: String? = "",
    val delivery: Int? = 0,
    val custNo: String? = "",
    val milege: Int? = 0,
): Serializable {

    fun getOrderPayload(): String {
        try {
            items?.map {
                // A delivery-fee item left at count 0 is sent with count 1, so 0 becomes 1 while 3
                // stays 3; complete_period "30" becomes 30, a non-numeric value null.
                RoomService.OrderItem(
                    it.roomservice_seq,
                    if (it.isDeliveryFee() && it.count == 0) 1 else it.count,
                    it.in_charge_department,
                    it.roomservice_name,
                    it.price,
                    it.waiting_period,
                    it.complete_period?.toIntOrNull(),
                    it.delay_period,
                    OrderOption.getOrderOptionList(it.optionWrapList ?: arrayListOf())
                )
            }?.let {
                return Gson().toJson(
                    OrderPayload("ROOMSERVICE", it, coupon ?: arrayListOf())
                )
            }
            // Reached only when items is null; an empty list still yields a payload with no items.
            return ""
        } catch (ex: Exception) {
            // Any failure is reported and yields the same empty string as null items.
            ErrorController.showError(ex)
            return ""
        }
    }
}

/*
 * Describes an order's target and its coupons as a Serializable data class in which every field
 * has a default.
 */
package mars.nomad.com.a12_order_core.datamodel

import java.io.Serializable

data class OrderPayload(
    var targetType: String? = "",
    var targetKey: Any? = null,
    var couponList: List<OrderCoupon>? = ArrayList()

) : Serializable {
    companion object {
        const val ORDER_TARGET_ROOMSERVICE = "ROOMSERVICE"
        const val ORDER_TARGET_CONCIERGE = "SMARTORDER"
    }
    /**
     * Replaces the generated toString. It labels the object OrderRoomServiceWrapper and prints
     * targetKey after couponList.
     */
    override fun toString(): String {
        return "OrderRoomServiceWrapper{" +
                "targetType='" + targetType + '\'' +
                ", couponList=" + couponList +
                ", targetKey=" + targetKey +
                '}'
    }
}

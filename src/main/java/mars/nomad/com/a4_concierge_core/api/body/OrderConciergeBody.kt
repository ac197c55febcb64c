/*
 * Builds the body of a concierge order from payment fields given at construction and items
 * assigned afterwards. Reading orderPayload turns each item into an OrderItemConcierge and wraps
 * the results with the coupon list. It then serializes them to JSON with Gson. Callers must set
 * items before reading orderPayload, or the payload carries no order lines. Errors are reported
 * through ErrorController and give an empty string.
 */
package mars.nomad.com.a4_concierge_core.api.body

import com.google.gson.Gson
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import java.io.Serializable
import mars.nomad.com.a12_order_core.datamodel.OrderCoupon
import mars.nomad.com.a12_order_core.entity.OrderOption
import mars.nomad.com.a4_concierge_core.entity.Concierge2020

data class OrderConciergeBody(
    val payload : String,
    val memo : String? = "",
    val delivery : Int? = 0,
    val payType : String? = "",
    val paySeq : Int? = 0,
    val coupon : List<OrderCoupon>? = ArrayList(),
    val custNo : String? = "",
    val milege : Int? = 0) : Serializable {
    /**
     * Declared in the class body, so it is left out of the generated equals, hashCode, toString
     * and copy.
     */
    var items : List<Concierge2020>? = null

    /**
     * Recomputed on every read, so later changes to items show up in the next result.
     */
    val orderPayload : String
        get() {
            return try {
                val orderList = ArrayList<Concierge2020.OrderItemConcierge>()
                // When items is null the loop is skipped and targetKey serializes as an empty
                // list.
                items?.let { items ->
                    for (concierge in items) {
                        orderList.add(
                            Concierge2020.OrderItemConcierge(
                                orderType = concierge.concierge_type ?: "",
                                itemSeq = concierge.concierge_seq,
                                count = concierge.getOrderCount(),
                                departmentSeq = concierge.in_charge_department,
                                itemName = concierge.concierge_name,
                                price = concierge.price,
                                waitingPeriod = concierge.waiting_period,
                                completePeriod = concierge.complete_period,
                                delayPeriod = concierge.delay_period,
                                filePath = concierge.file_path_list,
                                freeCount = concierge.getOrderFreeCount(),
                                optionList = OrderOption.getOrderOptionList(concierge.optionWrapList)
                            )
                        )
                    }
                }

                val orderPayload = Concierge2020.OrderPayloadConcierge(
                    targetKey = orderList,
                    couponList = coupon ?: ArrayList()
                )
                Gson().toJson(orderPayload)
            }
            catch (e : Exception){
                // Any failure while mapping or serializing is reported and yields an empty string
                // instead of being thrown.
                ErrorController.showError(e)
                ""
            }
        }
}

/*
 * Holds the fields of a payment request, all nullable. payMethod defaults to "PG", and the other
 * fields default to empty or 0.
 */
package mars.nomad.com.a12_order_core.datamodel

import java.io.Serializable

data class OrderPayRequest(
    var scheme: String? = "",
    var payMethod : String? = "PG",
    var goodsCnt: Int? = 0,
    var goodsName: String? = "",
    var amt : Int? = 0,
    var moid: String? = "",
    var buyerName: String? = "",
    var buyerEmail: String? = "",
    var buyerTel : String? = ""
):Serializable

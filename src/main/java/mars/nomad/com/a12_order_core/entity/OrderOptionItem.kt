/*
 * Serializable option item holding its sequence, name, price and a count that defaults to 1.
 */
package mars.nomad.com.a12_order_core.entity

import java.io.Serializable

data class OrderOptionItem(
    var option_item_seq: Int? = 0,
    var option_item_name: String? = "",
    var option_item_price: Int? = 0,
    var count: Int? = 1)
    : Serializable

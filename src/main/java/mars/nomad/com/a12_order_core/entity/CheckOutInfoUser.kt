package mars.nomad.com.a12_order_core.entity

import java.io.Serializable

/**
 * Checkout price info of the user, as the total-price response carries it.
 */
data class CheckOutInfoUser(
    var total_price: Int = 0
) : Serializable

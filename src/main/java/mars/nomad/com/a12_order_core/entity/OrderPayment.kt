/*
 * Serializable payment choice with a selection flag; the hashCode override mixes type, title and
 * isSelect with multiplier 31, the same fields equals compares.
 */
package mars.nomad.com.a12_order_core.entity

import java.io.Serializable

data class OrderPayment(
    val type: String = "",
    val title: String = "",
    var isSelect: Boolean = false
) : Serializable {

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + (if (isSelect) 1 else 0)
        return result
    }
}

/*
 * Serializable link between a target item number and a coupon sequence number.
 */
package mars.nomad.com.dowhatuser_common.datamodel

import java.io.Serializable

data class OrderCoupon(
    var targetItem:Int,
    var couponSeq:Int,
):Serializable{
    /**
     * For example, targetItem 1 and couponSeq 5 give 31 * 1 + 5 = 36.
     */
    override fun hashCode(): Int {
        var result = targetItem.hashCode()
        result = 31 * result + couponSeq.hashCode()
        return result
    }
}

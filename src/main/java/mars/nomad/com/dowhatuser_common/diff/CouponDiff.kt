/*
 * Lets DiffUtil match coupons by coupon_seq and redraw a row only when equals reports that the
 * coupon's data changed.
 */
package mars.nomad.com.dowhatuser_common.diff

import androidx.recyclerview.widget.DiffUtil
import mars.nomad.com.dowhatuser_common.db.Coupon

class CouponDiff : DiffUtil.ItemCallback<Coupon>() {
    override fun areItemsTheSame(oldItem: Coupon, newItem: Coupon): Boolean {
        return oldItem.coupon_seq == newItem.coupon_seq
    }

    override fun areContentsTheSame(oldItem: Coupon, newItem: Coupon): Boolean {
        return oldItem == newItem
    }
}

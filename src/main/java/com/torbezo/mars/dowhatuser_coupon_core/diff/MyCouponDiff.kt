/*
 * Diff rules for coupon lists: two rows are the same item when both company_seq and hotel_seq
 * match, and a row is redrawn when the objects differ.
 */
package com.torbezo.mars.dowhatuser_coupon_core.diff

import androidx.recyclerview.widget.DiffUtil
import com.torbezo.mars.dowhatuser_coupon_core.entity.MyCoupon

class MyCouponDiff : DiffUtil.ItemCallback<MyCoupon>() {
    override fun areItemsTheSame(oldItem: MyCoupon, newItem: MyCoupon): Boolean {
        return oldItem.company_seq == newItem.company_seq && oldItem.hotel_seq == newItem.hotel_seq
    }

    override fun areContentsTheSame(oldItem: MyCoupon, newItem: MyCoupon): Boolean {
        return oldItem == newItem
    }

}

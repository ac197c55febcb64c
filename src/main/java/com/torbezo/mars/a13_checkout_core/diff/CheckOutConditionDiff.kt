/*
 * Diff rules for check-out condition lists: rows match by item_seq, and a matched row is redrawn
 * when the two objects are not equal.
 */
package com.torbezo.mars.a13_checkout_core.diff

import androidx.recyclerview.widget.DiffUtil
import com.torbezo.mars.a13_checkout_core.entity.CheckOutCondition

class CheckOutConditionDiff : DiffUtil.ItemCallback<CheckOutCondition>() {
    override fun areItemsTheSame(oldItem: CheckOutCondition, newItem: CheckOutCondition): Boolean {
        return oldItem.item_seq == newItem.item_seq
    }

    override fun areContentsTheSame(oldItem: CheckOutCondition, newItem: CheckOutCondition): Boolean {
        return oldItem == newItem
    }

}

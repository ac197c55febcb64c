/*
 * Lets RecyclerView's DiffUtil decide whether two RoomCheckList rows are the same item, and
 * whether a matching row must be redrawn.
 */
package com.torbezo.mars.a13_checkout_core.diff

import androidx.recyclerview.widget.DiffUtil
import com.torbezo.mars.a13_checkout_core.entity.RoomCheckList

class RoomCheckListDiff : DiffUtil.ItemCallback<RoomCheckList>() {
    override fun areItemsTheSame(oldItem: RoomCheckList, newItem: RoomCheckList): Boolean {
        // Rows count as the same item when their item_seq matches, even if other fields changed.
        return oldItem.item_seq == newItem.item_seq
    }

    override fun areContentsTheSame(oldItem: RoomCheckList, newItem: RoomCheckList): Boolean {
        // Data-class equality compares every constructor field, so a changed answer or answerYn
        // redraws the row.
        return oldItem == newItem
    }

}

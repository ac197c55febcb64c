/*
 * DiffUtil callback for ExpressCheckinViewType lists: rows with an equal seq are one item, and
 * equals decides whether that item's content changed and must be rebound.
 */
package com.torbezo.mars.express_checkin_core.diff

import androidx.recyclerview.widget.DiffUtil
import com.torbezo.mars.express_checkin_core.entity.ExpressCheckinViewType

class ExpressCheckinViewTypeDiff : DiffUtil.ItemCallback<ExpressCheckinViewType>() {
    override fun areItemsTheSame(oldItem: ExpressCheckinViewType, newItem: ExpressCheckinViewType): Boolean {
        return oldItem.seq == newItem.seq
    }

    override fun areContentsTheSame(oldItem: ExpressCheckinViewType, newItem: ExpressCheckinViewType): Boolean {
        return oldItem == newItem
    }

}

/*
 * DiffUtil callback for ExpressCheckinRoomType lists: rows whose getKey() values match are one
 * item, and equals decides whether that item changed and must be rebound.
 */
package com.torbezo.mars.express_checkin_core.diff

import androidx.recyclerview.widget.DiffUtil
import com.torbezo.mars.express_checkin_core.entity.ExpressCheckinRoomType

class ExpressCheckinRoomTypeDiff : DiffUtil.ItemCallback<ExpressCheckinRoomType>() {
    override fun areItemsTheSame(oldItem: ExpressCheckinRoomType, newItem: ExpressCheckinRoomType): Boolean {
        return oldItem.getKey() == newItem.getKey()
    }

    override fun areContentsTheSame(oldItem: ExpressCheckinRoomType, newItem: ExpressCheckinRoomType): Boolean {
        return oldItem == newItem
    }

}

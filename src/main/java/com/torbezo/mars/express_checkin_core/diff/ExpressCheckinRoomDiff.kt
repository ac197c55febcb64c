/*
 * DiffUtil callback for ExpressCheckinRoom lists: rows with an equal key are treated as one item,
 * and equals decides whether that item's content changed and needs rebinding.
 */
package com.torbezo.mars.express_checkin_core.diff

import androidx.recyclerview.widget.DiffUtil
import com.torbezo.mars.express_checkin_core.entity.ExpressCheckinRoom

class ExpressCheckinRoomDiff : DiffUtil.ItemCallback<ExpressCheckinRoom>() {
    override fun areItemsTheSame(oldItem: ExpressCheckinRoom, newItem: ExpressCheckinRoom): Boolean {
        return oldItem.key == newItem.key
    }

    override fun areContentsTheSame(oldItem: ExpressCheckinRoom, newItem: ExpressCheckinRoom): Boolean {
        return oldItem == newItem
    }

}

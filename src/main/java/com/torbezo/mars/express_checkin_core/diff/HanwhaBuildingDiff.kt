/*
 * DiffUtil callback for ExpressCheckinBuilding lists: rows with an equal roomSeq are one item, and
 * equals decides whether that item changed and must be rebound.
 */
package com.torbezo.mars.express_checkin_core.diff

import androidx.recyclerview.widget.DiffUtil
import com.torbezo.mars.express_checkin_core.entity.ExpressCheckinBuilding

class HanwhaBuildingDiff : DiffUtil.ItemCallback<ExpressCheckinBuilding>() {
    override fun areItemsTheSame(oldItem: ExpressCheckinBuilding, newItem: ExpressCheckinBuilding): Boolean {
        return oldItem.roomSeq == newItem.roomSeq
    }

    override fun areContentsTheSame(oldItem: ExpressCheckinBuilding, newItem: ExpressCheckinBuilding): Boolean {
        return oldItem == newItem
    }

}

/*
 * DiffUtil callback for RecheckinRsrv lists: rows with the same rsrvNo are one item, and equals
 * decides whether it changed.
 */
package com.torbezo.mars.express_checkin_core.diff

import androidx.recyclerview.widget.DiffUtil
import com.torbezo.mars.express_checkin_core.entity.RecheckinRsrv

class RecheckinRsrvDiff : DiffUtil.ItemCallback<RecheckinRsrv>() {
    override fun areItemsTheSame(oldItem: RecheckinRsrv, newItem: RecheckinRsrv): Boolean {
        return oldItem.rsrvNo == newItem.rsrvNo
    }

    override fun areContentsTheSame(oldItem: RecheckinRsrv, newItem: RecheckinRsrv): Boolean {
        return oldItem == newItem
    }

}

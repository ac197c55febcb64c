/*
 * Lets DiffUtil decide which HotelScore rows are the same entry and which must be redrawn.
 */
package com.torbezo.mars.a14_evaluate_core.diff

import androidx.recyclerview.widget.DiffUtil
import com.torbezo.mars.a14_evaluate_core.entity.HotelScore

class HotelScoreDiff: DiffUtil.ItemCallback<HotelScore>() {
    override fun areItemsTheSame(oldItem: HotelScore, newItem: HotelScore): Boolean {
        // Rows are matched by evaluate_seq alone, so two items sharing it count as one row.
        return oldItem.evaluate_seq == newItem.evaluate_seq
    }

    override fun areContentsTheSame(oldItem: HotelScore, newItem: HotelScore): Boolean {
        // Data-class equality compares every constructor field, so a changed score or name
        // triggers a rebind.
        return oldItem == newItem
    }
}

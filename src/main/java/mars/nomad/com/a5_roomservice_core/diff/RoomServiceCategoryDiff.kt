/*
 * Tells a DiffUtil-backed list which RoomServiceCategory rows are the same row and whether a
 * matched row must be redrawn.
 */
package mars.nomad.com.a5_roomservice_core.diff

import androidx.recyclerview.widget.DiffUtil
import mars.nomad.com.a5_roomservice_core.entity.RoomServiceCategory

class RoomServiceCategoryDiff : DiffUtil.ItemCallback<RoomServiceCategory>() {
    override fun areItemsTheSame(oldItem: RoomServiceCategory, newItem: RoomServiceCategory): Boolean {
        // Identity is the category sequence alone, so an edited category keeps its row.
        return oldItem.roomservice_category_seq == newItem.roomservice_category_seq
    }

    override fun areContentsTheSame(oldItem: RoomServiceCategory, newItem: RoomServiceCategory): Boolean {
        return oldItem == newItem
    }
}

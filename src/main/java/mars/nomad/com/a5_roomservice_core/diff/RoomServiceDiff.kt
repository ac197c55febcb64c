/*
 * DiffUtil callback for RoomService rows: two rows are the same item when their roomservice_seq
 * matches, and equals then decides whether that row must be redrawn.
 */
package mars.nomad.com.a5_roomservice_core.diff

import androidx.recyclerview.widget.DiffUtil
import mars.nomad.com.a5_roomservice_core.entity.RoomService

class RoomServiceDiff : DiffUtil.ItemCallback<RoomService>() {
    override fun areItemsTheSame(oldItem: RoomService, newItem: RoomService): Boolean {
        return oldItem.roomservice_seq == newItem.roomservice_seq
    }

    override fun areContentsTheSame(oldItem: RoomService, newItem: RoomService): Boolean {
        return oldItem == newItem
    }

}

/*
 * DiffUtil callback for CheckInRoomCode lists, so the adapter animates only the codes that were
 * added, removed or changed.
 */
package mars.nomad.com.dowhatuser_common.diff

import androidx.recyclerview.widget.DiffUtil
import mars.nomad.com.dowhatuser_common.entity.CheckInRoomCode

/**
 * Items match by auth_code; content change relies on CheckInRoomCode's equals, so a toggled
 * isSelected redraws the row.
 */
class CheckInRoomCodeDiff : DiffUtil.ItemCallback<CheckInRoomCode>() {
    override fun areItemsTheSame(oldItem: CheckInRoomCode, newItem: CheckInRoomCode): Boolean {
        // Identity rests on auth_code alone, so a change to any other field updates the row in
        // place instead of replacing it.
        return oldItem.auth_code == newItem.auth_code
    }

    override fun areContentsTheSame(oldItem: CheckInRoomCode, newItem: CheckInRoomCode): Boolean {
        return oldItem == newItem
    }
}

/*
 * DiffUtil callback for DoWhatMenu lists, so a change in selection rebinds only the menu rows it
 * affects.
 */
package mars.nomad.com.dowhatuser_common.diff

import androidx.recyclerview.widget.DiffUtil
import mars.nomad.com.dowhatuser_common.db.DoWhatMenu

/**
 * Items match by navigation_seq; isSelected is outside the data class constructor, so it is
 * compared on its own.
 */
class DoWhatMenuDiff : DiffUtil.ItemCallback<DoWhatMenu>() {
    override fun areItemsTheSame(oldItem: DoWhatMenu, newItem: DoWhatMenu): Boolean {
        return oldItem.navigation_seq == newItem.navigation_seq
    }

    override fun areContentsTheSame(oldItem: DoWhatMenu, newItem: DoWhatMenu): Boolean {
        // Example: the same menu with isSelected false and then true is equal under the data-class
        // equals but differs here, so the row is rebound.
        return oldItem == newItem && oldItem.isSelected == newItem.isSelected
    }
}

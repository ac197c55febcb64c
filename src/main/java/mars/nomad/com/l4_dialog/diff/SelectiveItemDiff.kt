/*
 * Identity uses item alone, so rows that share a value but differ in name count as one changed
 * row. Contents use data class equals over menuName, item and isSelected, so toggling a selection
 * rebinds that row.
 */
package mars.nomad.com.l4_dialog.diff

import androidx.recyclerview.widget.DiffUtil
import mars.nomad.com.l4_dialog.datamodel.SelectiveItem

/**
 * Rows are the same item when their values match, and unchanged when all fields match.
 */
class SelectiveItemDiff : DiffUtil.ItemCallback<SelectiveItem>() {
    override fun areItemsTheSame(oldItem: SelectiveItem, newItem: SelectiveItem): Boolean =
        oldItem.item == newItem.item

    override fun areContentsTheSame(oldItem: SelectiveItem, newItem: SelectiveItem): Boolean =
        oldItem == newItem
}

/*
 * DiffUtil callback for OptionWrapper lists; equals judges whether an item's content changed.
 */
package mars.nomad.com.a12_order_core.diff

import androidx.recyclerview.widget.DiffUtil
import mars.nomad.com.a12_order_core.datamodel.OptionWrapper

class OptionWrapperDiff : DiffUtil.ItemCallback<OptionWrapper>() {
    override fun areItemsTheSame(oldItem: OptionWrapper, newItem: OptionWrapper): Boolean {
        // isHeader is part of the key, so a header row and an option row with equal seqs stay
        // separate items.
        return oldItem.isHeader == newItem.isHeader &&
                oldItem.option_seq == newItem.option_seq &&
                oldItem.option_item_seq == newItem.option_item_seq
    }

    override fun areContentsTheSame(oldItem: OptionWrapper, newItem: OptionWrapper): Boolean {
        return oldItem == newItem
    }
}

/*
 * Tells RecyclerView's DiffUtil how to compare category rows: manual_category_seq decides whether
 * two items are the same row, and full data-class equality decides whether its contents changed.
 */
package mars.nomad.com.a3_manual_core.diff

import androidx.recyclerview.widget.DiffUtil
import mars.nomad.com.a3_manual_core.entity.ManualCategory2020

class ManualCategoryDiff : DiffUtil.ItemCallback<ManualCategory2020>() {

    // 내용이 같은가
    override fun areContentsTheSame(
        oldItem: ManualCategory2020,
        newItem: ManualCategory2020
    ): Boolean {
        return oldItem == newItem
    }


    // 객체가 같은가
    override fun areItemsTheSame(
        oldItem: ManualCategory2020,
        newItem: ManualCategory2020
    ): Boolean {
        // A row whose fields changed but whose seq stayed the same is reported as a change, not as
        // a removal plus an insertion.
        return oldItem.manual_category_seq == newItem.manual_category_seq
    }
}

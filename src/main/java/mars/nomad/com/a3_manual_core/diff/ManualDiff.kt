/*
 * Follows the same DiffUtil pattern for Manual2020 rows: manual_seq decides identity, and
 * Manual2020's own equals decides whether contents changed.
 */
package mars.nomad.com.a3_manual_core.diff

import androidx.recyclerview.widget.DiffUtil
import mars.nomad.com.a3_manual_core.entity.Manual2020

class ManualDiff : DiffUtil.ItemCallback<Manual2020>() {

    // 내용이 같은가
    override fun areContentsTheSame(
        oldItem: Manual2020,
        newItem: Manual2020
    ): Boolean {
        // Manual2020's hand-written equals compares all eighteen constructor fields, including
        // langCode.
        return oldItem == newItem
    }


    // 객체가 같은가
    override fun areItemsTheSame(
        oldItem: Manual2020,
        newItem: Manual2020
    ): Boolean {
        return oldItem.manual_seq == newItem.manual_seq
    }

}

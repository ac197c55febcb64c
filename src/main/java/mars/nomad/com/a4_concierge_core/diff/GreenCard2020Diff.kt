/*
 * Lets DiffUtil treat two GreenCard2020 rows as the same item when greencard_seq matches, and as
 * unchanged when equals holds.
 */
package mars.nomad.com.a4_concierge_core.diff

import androidx.recyclerview.widget.DiffUtil

import mars.nomad.com.a4_concierge_core.entity.GreenCard2020

class GreenCard2020Diff : DiffUtil.ItemCallback<GreenCard2020>() {
    override fun areItemsTheSame(oldItem: GreenCard2020, newItem: GreenCard2020): Boolean {
        return oldItem.greencard_seq == newItem.greencard_seq
    }

    override fun areContentsTheSame(oldItem: GreenCard2020, newItem: GreenCard2020): Boolean {
        return oldItem == newItem
    }
}

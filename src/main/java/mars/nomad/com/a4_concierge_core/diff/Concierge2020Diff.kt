/*
 * Lets DiffUtil treat two Concierge2020 rows as the same item when concierge_seq matches, and as
 * unchanged when equals holds.
 */
package mars.nomad.com.a4_concierge_core.diff

import androidx.recyclerview.widget.DiffUtil

import mars.nomad.com.a4_concierge_core.entity.Concierge2020

class Concierge2020Diff : DiffUtil.ItemCallback<Concierge2020>() {
    override fun areItemsTheSame(oldItem: Concierge2020, newItem: Concierge2020): Boolean {
        return oldItem.concierge_seq == newItem.concierge_seq
    }

    override fun areContentsTheSame(oldItem: Concierge2020, newItem: Concierge2020): Boolean {
        return oldItem == newItem
    }
}

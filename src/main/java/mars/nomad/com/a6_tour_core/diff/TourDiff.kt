/*
 * Lets a DiffUtil-backed list of Tour2020 rows work out moves, inserts and redraws when a new list
 * is submitted.
 */
package mars.nomad.com.a6_tour_core.diff

import androidx.recyclerview.widget.DiffUtil
import mars.nomad.com.a6_tour_core.entity.Tour2020

/**
 * Rows are matched by tour_seq, and their contents are compared with the data-class equals of
 * Tour2020.
 */
class TourDiff : DiffUtil.ItemCallback<Tour2020>() {

    override fun areItemsTheSame(oldItem: Tour2020, newItem: Tour2020): Boolean {
        // An edited tour keeps its row and is only rebound, because identity ignores everything
        // but tour_seq.
        return oldItem.tour_seq == newItem.tour_seq
    }

    override fun areContentsTheSame(oldItem: Tour2020, newItem: Tour2020): Boolean {
        return oldItem == newItem
    }
}

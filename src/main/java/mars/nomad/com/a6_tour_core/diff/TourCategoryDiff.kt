/*
 * Tells a RecyclerView diff which tour categories are the same row and whether they changed.
 */
package mars.nomad.com.a6_tour_core.diff

import androidx.recyclerview.widget.DiffUtil

import mars.nomad.com.a6_tour_core.entity.TourCategory

class TourCategoryDiff: DiffUtil.ItemCallback<TourCategory>(){
    override fun areItemsTheSame(oldItem: TourCategory, newItem: TourCategory): Boolean {
        return oldItem.tour_category_seq == newItem.tour_category_seq
    }

    override fun areContentsTheSame(oldItem: TourCategory, newItem: TourCategory): Boolean {
        // Data class equality compares only constructor fields, so a change in langList alone
        // counts as unchanged.
        return oldItem == newItem
    }
}

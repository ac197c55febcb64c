/*
 * Lets DiffUtil match RestaurantCategory2020 items by restaurant_category_seq, and treats a
 * matched pair as unchanged only when data-class equals holds.
 */
package mars.nomad.com.a7_restaurant_core.diff

import androidx.recyclerview.widget.DiffUtil
import mars.nomad.com.a7_restaurant_core.entity.RestaurantCategory2020

class RestaurantCategoryDiff : DiffUtil.ItemCallback<RestaurantCategory2020>() {
    override fun areItemsTheSame(oldItem: RestaurantCategory2020, newItem: RestaurantCategory2020): Boolean {
        return oldItem.restaurant_category_seq == newItem.restaurant_category_seq
    }

    override fun areContentsTheSame(oldItem: RestaurantCategory2020, newItem: RestaurantCategory2020): Boolean {
        // Data-class equality covers the thirteen constructor fields, langCode included.
        return oldItem == newItem
    }
}

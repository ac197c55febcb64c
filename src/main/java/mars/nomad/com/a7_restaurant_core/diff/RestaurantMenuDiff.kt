/*
 * Lets DiffUtil match RestaurantMenu2020 items by restaurant_menu_seq, and redraws a matched item
 * only when equals reports a difference.
 */
package mars.nomad.com.a7_restaurant_core.diff

import androidx.recyclerview.widget.DiffUtil
import mars.nomad.com.a7_restaurant_core.entity.RestaurantMenu2020

class RestaurantMenuDiff : DiffUtil.ItemCallback<RestaurantMenu2020>(){

    override fun areItemsTheSame(oldItem: RestaurantMenu2020, newItem: RestaurantMenu2020): Boolean {
        return oldItem.restaurant_menu_seq == newItem.restaurant_menu_seq
    }

    override fun areContentsTheSame(oldItem: RestaurantMenu2020, newItem: RestaurantMenu2020): Boolean {
        return oldItem == newItem
    }
}

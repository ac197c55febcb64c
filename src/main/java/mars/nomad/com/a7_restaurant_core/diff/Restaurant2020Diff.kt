/*
 * Lets DiffUtil match Restaurant2020 items by restaurant_seq, then decide whether a matched item
 * changed by comparing the two with equals.
 */
package mars.nomad.com.a7_restaurant_core.diff

import androidx.recyclerview.widget.DiffUtil
import mars.nomad.com.a7_restaurant_core.entity.Restaurant2020

class Restaurant2020Diff : DiffUtil.ItemCallback<Restaurant2020>() {

    override fun areItemsTheSame(oldItem: Restaurant2020, newItem: Restaurant2020): Boolean {
        // Only the seq counts here, so an edited item keeps its identity.
        return oldItem.restaurant_seq == newItem.restaurant_seq
    }

    /**
     *  return true 면 이벤트 없음 false 면 이벤트 항목 재설정.
     */
    override fun areContentsTheSame(oldItem: Restaurant2020, newItem: Restaurant2020): Boolean {
        return oldItem == newItem
    }
}

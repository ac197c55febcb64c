/*
 * Supplies a ViewPager2 with one page per restaurant category, building each page's fragment from
 * the category at that position in the list given to the constructor.
 */
package mars.nomad.com.dowhatuser_restaurant.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import mars.nomad.com.a7_restaurant_core.entity.RestaurantCategory2020
import mars.nomad.com.dowhatuser_restaurant.fragment.FragmentRestaurantItemSub

class AdapterRestaurantCategoryPager(
    fm: FragmentManager,
    lifecycle: Lifecycle,
    private var categoryList: List<RestaurantCategory2020>
) : FragmentStateAdapter(fm, lifecycle) {

    /**
     * Positions run from 0 to getItemCount() - 1, so indexing categoryList directly stays in range
     * while the list is unchanged.
     */
    override fun createFragment(position: Int): Fragment =
        FragmentRestaurantItemSub.newInstance(categoryList[position])
    override fun getItemCount(): Int = categoryList.size
}

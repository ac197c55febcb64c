/*
 * Feeds a ViewPager2 with one FragmentTourItemSub page per tour category, so the page count always
 * equals categoryList's size.
 */
package mars.nomad.com.dowhatuser_tour.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import mars.nomad.com.a6_tour_core.entity.TourCategory
import mars.nomad.com.dowhatuser_tour.fragment.FragmentTourItemSub

class AdapterTourCategoryPager(
    fm: FragmentManager,
    lifecycle: Lifecycle,
    private var categoryList: List<TourCategory>
) :
    FragmentStateAdapter(fm, lifecycle) {

    override fun getItemCount(): Int {
        return categoryList.size
    }

    override fun createFragment(position: Int): Fragment {

        // FragmentStateAdapter creates each page when it is needed, and each page gets its
        // category through newInstance.
        return FragmentTourItemSub.newInstance(categoryList[position])
    }
}

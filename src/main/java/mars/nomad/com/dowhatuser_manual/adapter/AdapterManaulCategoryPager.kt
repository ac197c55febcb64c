/*
 * Supplies one page per ManualCategory2020 to a ViewPager2, and each page is a
 * FragmentManualItemSub built from that category.
 */
package mars.nomad.com.dowhatuser_manual.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import mars.nomad.com.a3_manual_core.entity.ManualCategory2020
import mars.nomad.com.dowhatuser_manual.fragment.FragmentManualItemSub

class AdapterManaulCategoryPager(
        fm: FragmentManager, lifecycle: Lifecycle,
        private var categoryList: MutableList<ManualCategory2020>
)
    : FragmentStateAdapter(fm, lifecycle){


    /**
     * The page count follows the list reference held since construction.
     */
    override fun getItemCount(): Int = categoryList.size

    override fun createFragment(position: Int): Fragment {
        // position stays within 0 until the size that getItemCount reports.
        return FragmentManualItemSub.newInstance(categoryList[position])
    }


}

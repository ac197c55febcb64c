/*
 * Feeds a ViewPager2 one FragmentConciergeSub page per category, in list order, with the page
 * count taken from the list size.
 */
package com.torbezo.mars.dowhatuser_concierge.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.torbezo.mars.dowhatuser_concierge.fragment.FragmentConciergeSub
import mars.nomad.com.a4_concierge_core.entity.ConciergeCategory2020

class AdapterConciergeCategoryPager(
    fm: FragmentManager,
    lifecycle: Lifecycle,
    private var categoryList: List<ConciergeCategory2020>
) : FragmentStateAdapter(fm, lifecycle) {

    /**
     * FragmentStateAdapter calls this only for positions below getItemCount, when the page is
     * first needed. Each page is built from the category at that position.
     */
    override fun createFragment(position: Int): Fragment {
        return FragmentConciergeSub.newInstance(categoryList.get(position))
    }

    override fun getItemCount(): Int {
        return categoryList.size
    }

}

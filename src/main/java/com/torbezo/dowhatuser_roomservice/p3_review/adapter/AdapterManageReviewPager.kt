/*
 * Supplies the two pages of a ViewPager2 as fragments. The first page lists items that can be
 * reviewed, and the second lists reviews already written.
 */
package com.torbezo.dowhatuser_roomservice.p3_review.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.torbezo.dowhatuser_roomservice.p3_review.fragment.FragmentCanReview
import com.torbezo.dowhatuser_roomservice.p3_review.fragment.FragmentMyReview

class AdapterManageReviewPager(
    fm: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fm, lifecycle) {
    /**
     * A fixed count of 2, so createFragment is only asked for positions 0 and 1.
     */
    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment {
        // Position 0 gives FragmentCanReview. Every other position, which here can only be 1,
        // gives FragmentMyReview.
        return when (position) {
            0 -> { FragmentCanReview.newInstance() }
            else -> { FragmentMyReview.newInstance() }
        }
    }
}

/*
 * Gives a ViewPager2 one FragmentRoomServiceListItem page per category, built from the category at
 * that page's position. The page count is the size of categoryList, which is fixed when the
 * adapter is constructed.
 */
package com.torbezo.dowhatuser_roomservice.p0_main.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.torbezo.dowhatuser_roomservice.p0_main.FragmentRoomServiceListItem
import mars.nomad.com.a5_roomservice_core.entity.RoomServiceCategory

class AdapterRoomServiceCategoryPager(
    fm : FragmentManager,
    lifecycle : Lifecycle,
    val categoryList : List<RoomServiceCategory>
) : FragmentStateAdapter(fm, lifecycle)
{
    override fun getItemCount(): Int = categoryList.size

    override fun createFragment(position: Int): Fragment
    {
        // The position lies between 0 and categoryList.size - 1, as limited by getItemCount.
        val item = categoryList[position]
        return FragmentRoomServiceListItem.newInstance(item)
    }
}

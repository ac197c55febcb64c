/*
 * Supplies the two pages of a ViewPager2 for order history, each a FragmentOrderHistorySub sharing
 * one callback.
 */
package mars.nomad.com.dowhatuser_order.p0_history.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import mars.nomad.com.dowhatuser_order.p0_history.DFragmentOrderHistory
import mars.nomad.com.dowhatuser_order.p0_history.FragmentOrderHistorySub

class AdapterOrderHistoryPager(
    fm: FragmentManager,
    lifecycle: Lifecycle,
    private val callback: DFragmentOrderHistory.IOrderHistoryCallback
) : FragmentStateAdapter(fm, lifecycle) {

    override fun getItemCount(): Int = 2
    /**
     * Positions are shifted by one, so page 0 is created with 1 and page 1 with 2.
     */
    override fun createFragment(position: Int): Fragment =
        FragmentOrderHistorySub.newInstance(position + 1, callback)
}

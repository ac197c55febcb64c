/*
 * For each non-empty list, builds a new AdapterHomePager2 and stores it on the fragment. It then
 * gives the ViewPager2 an alpha page transformer, a page callback bound to this list, the adapter
 * and a starting page.
 */
package com.torbezo.dowhatuser_home_root

import com.torbezo.dowhatuser_home_root.adapter.AdapterHomePager2
import com.torbezo.mars.nsdefaultprojectsettings.click.visible
import kotlinx.coroutines.flow.FlowCollector
import mars.nomad.com.a2_home_core.db.DbMainContents2020
import mars.nomad.com.l2_baseview.viewpager2.transformer.AlphaPageTransformer

class MainContentsCollector(
    private val home: FragmentHomeUser
) : FlowCollector<List<DbMainContents2020>> {

    /*** FLOW ***/
    override suspend fun emit(list: List<DbMainContents2020>) {
        visible(home.binding.frameLayoutMainContents, list.isNotEmpty())
        // An empty list only hides the frame; the earlier adapter stays attached to the pager.
        if (list.isEmpty()) return

        // The adapter is kept on the fragment because MainContentsPageCallback reads it to map
        // pager positions.
        home.mAdapterPager2 = AdapterHomePager2(
            fm = home.childFragmentManager,
            lifecycle = home.lifecycle,
            list = list.toMutableList()
        )

        home.binding.viewPagerMainContents.apply {
            setPageTransformer(AlphaPageTransformer())
            registerOnPageChangeCallback(MainContentsPageCallback(home, list))
            adapter = home.mAdapterPager2
            // Jumps without animation to the adapter's center page, or to 0 if the adapter is
            // null.
            setCurrentItem(home.mAdapterPager2?.getCenterPage() ?: 0, false)
        }
    }
    /*** FLOW ***/
}

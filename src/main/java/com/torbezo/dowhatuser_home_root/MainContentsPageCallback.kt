/*
 * Keeps the title and page counter in step with the selected pager page by mapping the pager
 * position through getRealPos onto the captured contents list.
 */
package com.torbezo.dowhatuser_home_root

import androidx.viewpager2.widget.ViewPager2
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import mars.nomad.com.a2_home_core.db.DbMainContents2020

class MainContentsPageCallback(
    private val home: FragmentHomeUser,
    private val contents: List<DbMainContents2020>
) : ViewPager2.OnPageChangeCallback() {
    /*** CALLBACK ***/
    override fun onPageSelected(position: Int) {
        // Any exception, such as an index outside contents, goes to ErrorController.showError
        // instead of escaping the callback.
        try {
            home.binding.textViewTitle.text =
                contents[home.mAdapterPager2?.getRealPos(position) ?: 0].main_contents_name
            // The counter is 1-based: real position 2 in a 5-item list reads "3/5", and a null
            // adapter reads as "1/…".
            home.binding.textViewPage.text =
                "${(home.mAdapterPager2?.getRealPos(position) ?: 0) + 1}/${contents.size}"
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }
    /*** CALLBACK ***/
}

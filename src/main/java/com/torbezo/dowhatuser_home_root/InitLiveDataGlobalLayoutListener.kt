/*
 * Places the elevator popup after the elevator row's first layout, then shows it. It lines the
 * popup's right margin up with the row when enough width remains, and otherwise uses a fixed
 * margin.
 */
package com.torbezo.dowhatuser_home_root

import android.view.ViewTreeObserver
import com.torbezo.mars.nsdefaultprojectsettings.click.visible
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import com.torbezo.mars.nsdefaultprojectsettings.util.SizeUtil
import mars.nomad.com.l2_baseview.info.ViewConstants

internal class InitLiveDataGlobalLayoutListener(
    private val fragment: FragmentHomeUser
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        try {
            // Removing the listener first stops this from running again on later layout passes.
            fragment._binding?.linearLayoutElevator?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
            val yy = (ViewConstants.SCREEN_WIDTH - (fragment._binding?.linearLayoutElevator?.right ?: 0)).toInt()
            val marginRight = yy - SizeUtil.getDpToPixel(fragment.requireContext(), 10)
            val xx = ViewConstants.SCREEN_WIDTH - marginRight
            // Example: on a 1080 px screen, a row right edge of 1000 and 10 dp = 30 px give
            // marginRight 50 and xx 1030. At 3x density, 246 dp is 738, so margin 50 is applied.
            if (xx >= SizeUtil.getDpToPixel(fragment.requireContext(), 246)) {
                ViewConstants.addMarginRight(marginRight, fragment.binding.frameLayoutElevatorPopup, false)
            } else {
                ViewConstants.addMarginRight(16, fragment.binding.frameLayoutElevatorPopup, true)
            }
            fragment.binding.frameLayoutElevatorPopup.visible()
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }
}

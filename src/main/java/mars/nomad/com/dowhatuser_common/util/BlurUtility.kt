/*
 * Attaches a BlurView to a root view so it renders a RenderScript blur of radius 20 that refreshes
 * automatically, and optionally reports through a callback whether a NestedScrollView is scrolled
 * past a threshold.
 */
package mars.nomad.com.dowhatuser_common.util

import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import eightbitlab.com.blurview.BlurView
import eightbitlab.com.blurview.RenderScriptBlur

class BlurUtility {
    fun registerBlurViewAction(
        view: BlurView,
        rootView: ViewGroup,
        scrollView: NestedScrollView? = null,
        scrollThreshhold : Int = 0,
        onScrollEvent: (Boolean) -> Unit = {}
    ) {
        try {
            view
                .setupWith(rootView)
                .setBlurAlgorithm(RenderScriptBlur(view.context))
                .setBlurRadius(20f)
                .setBlurAutoUpdate(true)

            // Fires on every scroll change, not only when the threshold is crossed; with the
            // default threshold 0, scrollY 1 reports true and scrollY 0 reports false.
            scrollView?.setOnScrollChangeListener { _, scrollX, scrollY, oldScrollX, oldScrollY ->
                onScrollEvent.invoke(scrollY > scrollThreshhold)
            }

        } catch (ex: Exception) {
            // Setup errors are reported here rather than thrown, so a failed blur leaves the view
            // without a blur and no scroll listener.
            ErrorController.showError(ex)
        }
    }
}

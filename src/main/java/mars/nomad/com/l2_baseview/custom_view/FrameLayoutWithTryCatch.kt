/*
 * A FrameLayout whose touch interception catches any exception from the default handling and
 * reports it through ErrorController.
 */
package mars.nomad.com.l2_baseview.custom_view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController

class FrameLayoutWithTryCatch @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
): FrameLayout(context, attrs, defStyleAttr) {

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return try {
            super.onInterceptTouchEvent(ev)
        } catch (e: Exception) {
            ErrorController.showError(e)
            // Returning false leaves the event with the child views.
            false
        }
    }

}

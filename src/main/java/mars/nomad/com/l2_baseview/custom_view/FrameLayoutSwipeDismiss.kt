/*
 * A FrameLayout the user can drag to the right. Releasing it past two fifths of the screen width
 * runs mCloseAction; releasing it earlier animates it back. onInterceptTouchEvent decides when a
 * horizontal move is taken from the children, then onTouchEvent slides the layout; both share
 * initialX and movementX. A ViewPager2 among the descendants takes priority: the drag is taken
 * over only while that pager is on its first page or has no adapter.
 */
package mars.nomad.com.l2_baseview.custom_view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.viewpager2.widget.ViewPager2
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import mars.nomad.com.l2_baseview.info.ViewConstants

class FrameLayoutSwipeDismiss @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): FrameLayout(context, attrs, defStyleAttr) {

    private var initialX: Float = 0f
    private var movementX: Float = 0f
    private var beforeMovement: Float = 0f

    private var mIsScrolling: Boolean = false

    /**
     * This is empty by default, so a drag past the threshold does nothing until the owner sets it.
     */
    var mCloseAction: () -> Unit = {}

    private var mViewPager2: ViewPager2? = null

    private fun canScroll(): Boolean {
        try {
            // The search runs on every check, so a pager added after attachment is still found.
            findViewPager2(this)
            val viewPager = mViewPager2
            val adapter = viewPager?.adapter
            if (viewPager == null || adapter == null) return true
            //shoru
            return viewPager.currentItem == 0
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
        return true
    }

    private fun findViewPager2(viewGroup: ViewGroup) {
        try {
            // This is a depth-first search; if several ViewPager2 views exist, the last one
            // visited is kept.
            for (i in 0 until viewGroup.childCount) {
                val v = viewGroup.getChildAt(i)
                if (v is ViewGroup)
                    findViewPager2(v)
                if (v is ViewPager2)
                    mViewPager2 = v
            }
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        try {
            // The first search waits 300 ms after attachment.
            postDelayed({
                try {
                    findViewPager2(this)
                } catch (e: Exception) {
                    ErrorController.showError(e)
                }

            }, 300)
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }


    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        when (ev?.actionMasked) {
            MotionEvent.ACTION_DOWN,
            MotionEvent.ACTION_CANCEL -> {
                initialX = ev.rawX
                return false
            }
            MotionEvent.ACTION_MOVE -> {
                val diff = ev.rawX - initialX
                beforeMovement = movementX
                // This intercepts only a rightward move at least 20 px beyond the current offset.
                // With movementX at 0, a 25 px move gives -25 and asks canScroll, while a 15 px or
                // any leftward move stays with the children.
                return if (beforeMovement - diff > -20) {
                    false
                } else {
                    canScroll()
                }
            }
            MotionEvent.ACTION_UP -> {
                return mIsScrolling
            }
        }
        return false
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_UP -> {
                // With a screen width of 1080, the threshold is 432 px.
                if (movementX > ViewConstants.SCREEN_WIDTH.div(5).times(2)) {
                    mCloseAction()
                } else {
                    ViewCompat.animate(this).translationX(0f).start()
                    mIsScrolling = false
                    beforeMovement = 0f
                    movementX = 0f
                }
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                movementX = event.rawX - initialX
                // The value is clamped so the layout never slides left of its resting place.
                if (movementX < 0) {
                    movementX = 0f
                }
                mIsScrolling = true
                translationX = movementX
                return true
            }

        }
        return super.onTouchEvent(event)
    }

}

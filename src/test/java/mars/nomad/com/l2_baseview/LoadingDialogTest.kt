/*
 * Robolectric tests drive the loading dialog through an app screen: start it with a message,
 * update the message, then click its delete frame and count the cancel callbacks. A second test
 * feeds hand-built touch events to the zoomable web view inside a recording parent and checks
 * which disallow-intercept requests reach that parent.
 */
package mars.nomad.com.l2_baseview

import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import co.kr.miredex.HanhwaResort.AppTestBase
import com.torbezo.mars.dowhat2020.R
import com.torbezo.dowhatuser_home_root.ConciergeFlow.click
import com.torbezo.dowhatuser_home_root.ConciergeFlow.idle
import com.torbezo.dowhatuser_home_root.ConciergeFlow.openRoot
import mars.nomad.com.l2_baseview.dialog.DialogDefaultLoadingWithText
import mars.nomad.com.l2_baseview.webview.NestedZoomableWebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/** l2_baseview: the loading dialog with a message, updated while it shows and cancelled by its button; the zoomable web view. */
class LoadingDialogTest : AppTestBase() {

    @Test
    fun loadingWithTextShowsUpdatesAndCancels() {
        val root = openRoot()
        // Counts calls to the cancel callback, so the last assert can require exactly one.
        var cancelled = 0
        root.startLoading("Uploading") { cancelled++ }
        // The dialog is found as the most recently created dialog, so startLoading must have built
        // it; the cast fails if another dialog type came last.
        val dialog = ShadowDialog.getLatestDialog() as DialogDefaultLoadingWithText
        idle()
        assertTrue(dialog.isShowing)
        assertEquals("Uploading", dialog.findViewById<TextView>(R.id.textViewMsg)!!.text)
        root.updateTextLoadingDialog("50%")
        idle()
        assertEquals("50%", dialog.findViewById<TextView>(R.id.textViewMsg)!!.text)
        // The delete frame is checked as visible before the click below uses it to cancel.
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.frameLayoutDelete)!!.visibility)
        click(dialog.findViewById(R.id.frameLayoutDelete))
        assertFalse(dialog.isShowing)
        assertEquals(1, cancelled)
    }

    /** A second finger on the zoomable web view keeps its scrolling parent from taking the pinch. */
    @Test
    fun aPinchIsKeptFromTheWebViewsParent() {
        // Records each flag the web view passes to its parent, in order of the calls.
        val disallowed = mutableListOf<Boolean>()
        // The override stores the request instead of passing it on, as a plain ViewGroup would.
        val parent = object : FrameLayout(RuntimeEnvironment.getApplication()) {
            override fun requestDisallowInterceptTouchEvent(disallow: Boolean) { disallowed += disallow }
        }
        val web = NestedZoomableWebView(parent.context).also { parent.addView(it) }
        // Pointer ids 0 and 1 for the two fingers.
        val fingers = Array(2) { MotionEvent.PointerProperties().apply { id = it } }
        web.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        // ACTION_POINTER_DOWN ORed with 1 shifted by ACTION_POINTER_INDEX_SHIFT marks pointer
        // index 1 as the finger going down, in an event that carries both pointers.
        web.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, fingers, Array(2) { MotionEvent.PointerCoords() }, 0, 0, 1f, 1f, 0, 0, 0, 0))
        // Exactly one request, true: the first finger's ACTION_DOWN added nothing, and the second
        // finger added one.
        assertEquals(listOf(true), disallowed)
    }
}

/*
 * Opens the root screen and starts a loading dialog with a message and a cancel callback. It takes
 * the dialog from Robolectric's list of shown dialogs and checks its message before and after
 * updateTextLoadingDialog. It then presses the dialog's delete frame, which must close the dialog
 * and call the callback once. idle() runs the main looper between steps so that posted updates
 * reach the views.
 */
package mars.nomad.com.l2_baseview

import android.view.View
import android.widget.TextView
import co.kr.miredex.HanhwaResort.AppTestBase
import com.torbezo.mars.dowhat2020.R
import com.torbezo.dowhatuser_home_root.ConciergeFlow.click
import com.torbezo.dowhatuser_home_root.ConciergeFlow.idle
import com.torbezo.dowhatuser_home_root.ConciergeFlow.openRoot
import mars.nomad.com.l2_baseview.dialog.DialogDefaultLoadingWithText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/** l2_baseview: the loading dialog with a message, updated while it shows and cancelled by its button. */
class LoadingDialogTest : AppTestBase() {

    @Test
    fun loadingWithTextShowsUpdatesAndCancels() {
        val root = openRoot()
        var cancelled = 0
        // The lambda only counts calls, so the final check can tell a single cancel from none or
        // from two.
        root.startLoading("Uploading") { cancelled++ }
        // ShadowDialog.getLatestDialog returns the most recently shown dialog, so this cast holds
        // only while nothing else opens a dialog after startLoading.
        val dialog = ShadowDialog.getLatestDialog() as DialogDefaultLoadingWithText
        idle()
        assertTrue(dialog.isShowing)
        assertEquals("Uploading", dialog.findViewById<TextView>(R.id.textViewMsg)!!.text)
        root.updateTextLoadingDialog("50%")
        idle()
        assertEquals("50%", dialog.findViewById<TextView>(R.id.textViewMsg)!!.text)
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.frameLayoutDelete)!!.visibility)
        // Pressing the delete frame must both dismiss the dialog and call the cancel callback,
        // which makes cancelled go from 0 to 1.
        click(dialog.findViewById(R.id.frameLayoutDelete))
        assertFalse(dialog.isShowing)
        assertEquals(1, cancelled)
    }
}

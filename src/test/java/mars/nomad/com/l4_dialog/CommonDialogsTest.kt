/*
 * Exercises the shared dialogs on a bare FragmentActivity that host() builds afresh for each call.
 * Each test shows a dialog, lets the main looper run (idle(), or idleFor when the picker wheels
 * need time), clicks views by id through ConciergeFlow.click, and then checks whether the dialog
 * is still showing and what reached its callback. Where the test holds no reference to a shown
 * dialog, Robolectric's ShadowDialog.getLatestDialog() supplies the most recent one.
 */
package mars.nomad.com.l4_dialog

import androidx.activity.ComponentDialog
import androidx.fragment.app.FragmentActivity
import android.webkit.WebView
import co.kr.miredex.HanhwaResort.AppTestBase
import com.torbezo.mars.dowhat2020.R
import com.torbezo.dowhatuser_home_root.ConciergeFlow.click
import com.torbezo.dowhatuser_home_root.ConciergeFlow.idle
import android.os.Looper
import java.time.Duration
import java.util.Calendar
import java.util.Date
import mars.nomad.com.l2_baseview.picker.LayoutDateTimePicker
import mars.nomad.com.dowhatuser_common.dialog.DFragmentWebView
import mars.nomad.com.l4_dialog.datamodel.SelectiveItem
import mars.nomad.com.l4_dialog.generic.CommonDateTimePickerDialog
import mars.nomad.com.l4_dialog.generic.CommonSelectiveBottomSheet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** l4_dialog: the common dialogs the parts open, inflated from their layouts on a screen of the app. */
class CommonDialogsTest : AppTestBase() {

    /**
     * setup() creates, starts and resumes a new activity on every call, so the two pickers in the
     * first test sit on two different screens.
     */
    private fun host(): FragmentActivity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    @Test
    fun dateTimePickerHandsTheWheelsDateBackOnConfirmOnly() {
        val picked = mutableListOf<Date>()
        // The start is one day (86 400 000 ms) after now.
        val start = Date(System.currentTimeMillis() + 86_400_000L)
        val picker = CommonDateTimePickerDialog(host(), start) { picked += it }.also { it.show(); idle() }
        click(picker.findViewById(R.id.imageViewBg)) // the background cancels
        assertFalse(picker.isShowing)
        // Cancelling through the background must not call the callback at all, so the list stays
        // empty.
        assertTrue(picked.isEmpty())

        val again = CommonDateTimePickerDialog(host(), start) { picked += it }.also { it.show() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)) // the wheels settle
        // The expected date is read from the settled wheels rather than taken from start, because
        // confirm hands back whatever the wheels show.
        val shown = again.findViewById<LayoutDateTimePicker>(R.id.dateTimePickerMeetingDate)!!.getSelectedDate()
        click(again.findViewById(R.id.cardViewConfirm))
        assertFalse(again.isShowing)
        assertEquals(listOf(shown), picked)
    }

    /** The vote picker offers 00 and 30 only: a start at xx:47 is shown, and handed back, on the 30 slot. */
    @Test
    fun votePickerSelectsTheHalfHourSlotOfTheStartMinute() {
        val screen = host()
        val picker = LayoutDateTimePicker(screen).also { screen.setContentView(it) }
        // The date is tomorrow at minute 47 of the current hour. Only the minute is asserted, and
        // it must come back as 30.
        val start = Calendar.getInstance().apply { add(Calendar.DATE, 1); set(Calendar.MINUTE, 47) }.time
        picker.displayPickerForVote(start)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)) // the wheels settle
        // getSelectedDate() may return null; the !! turns an unselected picker into a test
        // failure.
        val picked = Calendar.getInstance().apply { time = picker.getSelectedDate()!! }
        assertEquals(30, picked.get(Calendar.MINUTE))
    }

    @Test
    fun twoChoiceDialogConfirmsOnlyOnConfirm() {
        val host = host()
        var confirmed = 0
        NsAlertDialog.showTwoChoiceDialog(host, "Cancel the order?") { confirmed++ }
        idle()
        // The first dialog is closed by its cancel view, so confirmed stays 0.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.frameLayoutCancel3))
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        NsAlertDialog.showTwoChoiceDialog(host, "Cancel the order?") { confirmed++ }
        idle()
        click(ShadowDialog.getLatestDialog().findViewById(R.id.textViewConfirm))
        // The count is 1 and not 2, which proves the cancelled first dialog never reached the
        // callback.
        assertEquals(1, confirmed)
    }

    /** BaseDialogFragment hands back to the screen first: the web page steps back, then the dialog closes. */
    @Test
    fun backPressGoesToTheDialogsHandlerBeforeClosing() {
        val host = host()
        val web = DFragmentWebView("Terms", "https://example.org/a")
        web.show(host.supportFragmentManager, null)
        idle()
        val page = shadowOf(web.requireView().findViewById<WebView>(R.id.webViewInFrame)!!)
        // With canGoBack true, the back press must go to the page (one goBack call) while the
        // dialog stays open.
        page.setCanGoBack(true)
        val back = (web.dialog as ComponentDialog).onBackPressedDispatcher
        back.onBackPressed()
        idle()
        assertTrue(web.dialog!!.isShowing)
        assertEquals(1, page.goBackInvocations)
        page.setCanGoBack(false)
        back.onBackPressed()
        idle()
        // Once the dialog is dismissed, the fragment may already have dropped its dialog, so null
        // also counts as closed.
        assertTrue(web.dialog == null || !web.dialog!!.isShowing)
    }

    /** Re-created by the system (a rotation) without its menu and callback, the sheet closes instead of crashing. */
    @Test
    fun selectiveSheetClosesWhenItsScreenIsRecreated() {
        val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        CommonSelectiveBottomSheet(listOf(SelectiveItem("A")), {}).show(screen.get().supportFragmentManager, null)
        idle()
        assertTrue(screen.get().supportFragmentManager.fragments.any { it is CommonSelectiveBottomSheet })
        // recreate() destroys the activity and rebuilds it from saved state. The sheet must then
        // be gone from the fragment manager rather than restored.
        screen.recreate()
        idle()
        assertTrue(screen.get().supportFragmentManager.fragments.none { it is CommonSelectiveBottomSheet })
    }
}

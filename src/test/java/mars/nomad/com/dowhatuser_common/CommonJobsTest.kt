/*
 * Exercises the shared dialogs, bottom sheets, viewer fragments, gallery picker and upload, home
 * menu dialog, map, and common REST use cases, all against StandInServer. The UI tests start from
 * the check-in screen (screen), or from a checked-in session (checkedIn). They show each dialog or
 * sheet through helpers that run the main looper, tap its views, and collect callback values in a
 * hits list that is compared in order at the end. The REST tests read and edit the server's
 * "concierge" JSON store directly to shape its answers, and put back what they change. Pictures is
 * a fake media provider that lets the gallery find two real files.
 */
package mars.nomad.com.dowhatuser_common

import android.app.Dialog
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import co.kr.miredex.HanhwaResort.AppTestBase
import com.torbezo.dowhatuser_home_root.ConciergeFlow
import com.torbezo.dowhatuser_home_root.ConciergeFlow.click
import com.torbezo.dowhatuser_home_root.ConciergeFlow.clickRow
import com.torbezo.dowhatuser_home_root.ConciergeFlow.current
import com.torbezo.dowhatuser_home_root.ConciergeFlow.openCheckIn
import com.torbezo.dowhatuser_home_root.ConciergeFlow.idle
import com.torbezo.dowhatuser_home_root.ConciergeFlow.CHECK_IN_CODE
import com.torbezo.dowhatuser_home_root.ConciergeFlow.rows
import com.torbezo.dowhatuser_home_root.ConciergeFlow.shown
import co.kr.miredex.HanhwaResort.AppTestBase.waitUntil
import com.torbezo.mars.dowhat2020.R
import com.torbezo.mars.nsdefaultprojectsettings.base.BaseCallback
import java.io.File
import java.util.Date
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import mars.nomad.com.dowhatuser_common.db.AutoLoginInfo
import mars.nomad.com.dowhatuser_common.dialog.DFragmentImageViewer
import mars.nomad.com.dowhatuser_common.dialog.DFragmentQrCamera
import mars.nomad.com.dowhatuser_common.dialog.DFragmentTextViewer
import mars.nomad.com.dowhatuser_common.dialog.DFragmentWebView
import mars.nomad.com.dowhatuser_common.dialog.DialogAlert
import mars.nomad.com.dowhatuser_common.dialog.DialogAlertChoice
import mars.nomad.com.dowhatuser_common.dialog.DialogCheckLivePoint
import mars.nomad.com.dowhatuser_common.dialog.DialogOrderComplete
import mars.nomad.com.dowhatuser_common.dialog.DialogOrderDelivery
import mars.nomad.com.dowhatuser_common.dialog.DialogOwsCardInput
import mars.nomad.com.dowhatuser_common.dialog.DialogOwsPayment
import mars.nomad.com.dowhatuser_common.dialog.DialogServiceLocation
import mars.nomad.com.dowhatuser_common.dialog.DialogUserOneButtonWithDesc
import mars.nomad.com.dowhatuser_common.usecase.UseCaseGetOrderCount
import mars.nomad.com.dowhatuser_common.usecase.UseCaseGetRoomInfoSimple
import mars.nomad.com.dowhatuser_common.usecase.UseCaseGetRoomPermissionDetail
import mars.nomad.com.dowhatuser_common.usecase.UseCaseGetUserInfoSimple
import mars.nomad.com.dowhatuser_common.usecase.UseCaseGetUserPoint
import mars.nomad.com.dowhatuser_common.usecase.UseCaseLogout
import mars.nomad.com.dowhatuser_common.usecase.UseCaseUploadGlobalPicture
import mars.nomad.com.dowhatuser_common.usecase.UsecaseCheckInAsUser
import mars.nomad.com.l2_baseview.dialog.DialogDefaultLoading
import mars.nomad.com.l3_imageloader_m.DFragmentCommonGallery
import mars.nomad.com.l3_imageloader_m.presentation.ImageSelectionPresenterNav
import mars.nomad.com.l4_dialog.generic.CommonDateTimePickerDialog
import mars.nomad.com.l4_dialog.generic.CommonGenericBottomSheet
import mars.nomad.com.l8_datamodel.common.CommonGalleryDataModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import com.google.android.gms.maps.SupportMapFragment
import com.torbezo.dowhatuser_home_root.ConciergeFlow.openHome
import mars.nomad.com.dowhatuser_common.dialog.DFragmentMenu
import mars.nomad.com.dowhatuser_common.map.DFragmentMap
import mars.nomad.com.dowhatuser_common.map.presentation.MapViewModel
import mars.nomad.com.dowhatuser_restaurant.RestaurantJobsTest
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.StandInServer

/** The common dialogs the parts open, the gallery with the upload, the common REST calls. */
class CommonJobsTest : AppTestBase() {

    private fun concierge() = StandInServer.start().store().getAsJsonObject("concierge")

    /**
     * Opens the app at the check-in screen and returns the fragment on top. The !! fails at once
     * if no fragment is current.
     */
    private fun screen(): Fragment {
        val root = openCheckIn()
        return current(root)!!
    }

    /** Logged in on the check-in screen, then checked in with the code as that screen does. */
    private fun checkedIn(): Fragment = screen().also {
        // first() blocks until the use case's flow emits once, so the check-in has reached the
        // server before the caller goes on.
        runBlocking { get<UsecaseCheckInAsUser>(UsecaseCheckInAsUser::class.java).run(CHECK_IN_CODE, false).first() }
    }

    /**
     * idle() runs the pending main-looper work after show(), so the dialog is ready before its
     * views are looked up.
     */
    private fun showDialog(dialog: Dialog): Dialog = dialog.also { it.show(); idle(); assertTrue(it.isShowing) }

    /**
     * show() only commits a fragment transaction. idle() lets that transaction run, because
     * requireView() throws until the sheet has created its view.
     */
    private fun <T : DialogFragment> showSheet(screen: Fragment, sheet: T): View {
        sheet.show(screen.childFragmentManager, null)
        idle()
        return sheet.requireView()
    }

    @Test
    fun theCommonDialogsOpenShowAndAnswer() {
        val screen = screen()
        val root = screen.requireActivity()
        // Each callback appends one value, so the final list checks both which callbacks fired and
        // the order in which they fired.
        val hits = mutableListOf<Any>()

        click(showDialog(DialogAlert(root, "Saved") { hits += "alert" }).findViewById(R.id.cardViewConfirm))
        // frameLayoutCancel3 is the negative button here. Only "no" may appear in hits; "yes" must
        // not.
        click(showDialog(DialogAlertChoice(root, "Sure?", { hits += "yes" }, { hits += "no" }, "Y", "N")).findViewById(R.id.frameLayoutCancel3))
        assertEquals("Desc", showDialog(DialogUserOneButtonWithDesc(root, "Msg", "Desc", "OK")).findViewById<TextView>(R.id.textViewDesc)!!.text)
        val complete = showDialog(DialogOrderComplete(root, "RESERVE", "R-7") { hits += "complete" })
        assertEquals("R-7", complete.findViewById<TextView>(R.id.textViewMsg)!!.text)
        click(complete.findViewById(R.id.textViewConfirm))
        // 120000 is shown with thousands grouping as "120,000", which is the text the assertion
        // looks for.
        val payment = showDialog(DialogOwsPayment(root, 120000, 50000, { hits += "pay" }, {}))
        assertTrue(payment.findViewById<TextView>(R.id.textViewDesc)!!.text.contains("120,000"))
        click(payment.findViewById(R.id.textViewConfirm))
        // Tapping the point-store option and then OK hands 1 to the callback; 1 is the fifth value
        // expected at the end.
        val points = showDialog(DialogCheckLivePoint(root) { hits += it })
        click(points.findViewById(R.id.textViewPointStore))
        click(points.findViewById(R.id.textViewOk))
        // The picker is only shown, not answered, so it adds nothing to hits.
        showDialog(CommonDateTimePickerDialog(root, Date()) { hits += it })
        (root as mars.nomad.com.l2_baseview.BaseActivity).startLoading()
        assertTrue(ShadowDialog.getLatestDialog() is DialogDefaultLoading && ShadowDialog.getLatestDialog().isShowing)
        root.stopLoading()
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        // The callback records type and holder joined by a slash, so the sample card yields
        // "VA/TEST USER".
        val card = showDialog(DialogOwsCardInput(screen) { type, holder, _, _, _, _ -> hits += "$type/$holder" })
        repeat(4) { click(card.findViewById(R.id.textViewInput)) } // the fourth tap fills the sample card
        click(card.findViewById(R.id.cardViewConfirm))
        assertEquals(listOf("alert", "no", "complete", "pay", 1, "VA/TEST USER"), hits)
    }

    /** A card filled in without a type is refused and asks for the type. */
    @Test
    fun theCardInputRefusesACardWithoutAType() {
        val hits = mutableListOf<String>()
        val card = showDialog(DialogOwsCardInput(screen()) { type, _, _, _, _, _ -> hits += type })
        // Every field except the type is filled by id, so the refusal can only come from the
        // missing type.
        mapOf(R.id.editTextName to "TEST USER", R.id.editTextCardNumber to "4111111111111111", R.id.editTextCardYear to "2025",
            R.id.editTextCardMonth to "03", R.id.editTextCardDay to "31").forEach { (id, text) -> card.findViewById<TextView>(id)!!.text = text }
        click(card.findViewById(R.id.cardViewConfirm))
        // The toast is compared word for word, so any change to the app's message text breaks this
        // assertion.
        assertEquals("타입을 선택해 주세요", ShadowToast.getTextOfLatestToast())
        // Both conditions are needed: the callback never ran, and the dialog stays open for the
        // user to pick a type.
        assertTrue(hits.isEmpty() && card.isShowing)
    }

    @Test
    fun theCommonSheetsAndScreensOpenAndShow() {
        val screen = screen()
        val hits = mutableListOf<Any>()

        // The sheet's list should show the two entries. Row 1 is "B", and it reaches the third
        // lambda, giving the first expected hit.
        clickRow(rows(showSheet(screen, CommonGenericBottomSheet(listOf("A", "B"), { it }, { hits += it })), R.id.recyclerViewList, 2), 1)
        // The robot option of the delivery sheet hands 1 to its callback.
        click(showSheet(screen, DialogOrderDelivery { hits += it }).findViewById(R.id.linearLayoutSelectRobot))
        // The code option fires the second lambda, so "code" is recorded and "room" is not.
        click(showSheet(screen, DialogServiceLocation({ hits += "room" }, { hits += "code" })).findViewById(R.id.linearLayoutCode))
        assertEquals(listOf("B", 1, "code"), hits)

        assertEquals("Body", showSheet(screen, DFragmentTextViewer("Terms", "Body")).findViewById<TextView>(R.id.textViewContents)!!.text)
        val web = showSheet(screen, DFragmentWebView("Web", "https://example.org/terms")).findViewById<WebView>(R.id.webViewInFrame)!!
        // The WebView shadow records the URL passed to loadUrl without any network access.
        assertEquals("https://example.org/terms", shadowOf(web).lastLoadedUrl)
        // The pager has one page per image path: two paths give an item count of 2.
        assertEquals(2, showSheet(screen, DFragmentImageViewer("Photos", listOf("a.jpg", "b.jpg"))).findViewById<ViewPager2>(R.id.viewPagerGallery)!!.adapter!!.itemCount)
        assertEquals("체크인 QR코드를", showSheet(screen, DFragmentQrCamera(1) {}).findViewById<TextView>(R.id.textViewOverlay1)!!.text)
    }

    @Test
    fun aHomeMenuCellOpensTheMenuDialogWithItsTopBar() {
        val home = openHome()
        // openMenu finds the MANUAL cell on home and returns the menu dialog fragment it opens;
        // its top bar carries the title "Guide".
        val menu = ConciergeFlow.openMenu(home, "MANUAL")
        val bar = menu.requireView().findViewById<View>(R.id.layoutTopbar)!!
        assertEquals("Guide", bar.findViewById<TextView>(R.id.textViewTitle)!!.text.toString())
        click(bar.findViewById(R.id.textViewTitle)) // the strip of every menu
        val strip = bar.findViewById<RecyclerView>(R.id.recyclerViewMenuSet)!!
        assertEquals(View.VISIBLE, strip.visibility)
        // Six entries are expected in the strip once the title tap has made it visible.
        assertEquals(6, strip.adapter!!.itemCount)
        click(bar.findViewById(R.id.imageViewClose))
        // The menu fragment must be gone from home's child fragment manager, so the reopen below
        // proves that a closed menu can be shown again.
        waitUntil("the menu closed") { shown(home.childFragmentManager, DFragmentMenu::class.java) == null }
        ConciergeFlow.openMenu(home, "MANUAL") // the next tap opens it again
    }

    @Test
    fun theRestaurantsPinOpensTheMapAtItsPlace() {
        val detail = RestaurantJobsTest.openRestaurant(0)
        val place = detail.requireActivity().getViewModel<MapViewModel>() // shared by the detail and the map
        // Waiting until lat is nonzero means the detail has put its place into the shared view
        // model before the pin is tapped.
        waitUntil("the restaurant's place") { place.lat != 0.0 }
        click(detail.requireView().findViewById(R.id.imageViewLoc))
        val map = ConciergeFlow.waitShown(detail.childFragmentManager, DFragmentMap::class.java)
        // Both coordinates are compared at once as a pair; the map must not have moved the place
        // the detail stored.
        assertEquals(38.2 to 128.5, place.lat to place.lon)
        assertTrue(map.childFragmentManager.findFragmentById(R.id.fragmentMapView) is SupportMapFragment)
    }

    /** The device's pictures: two photos in one album. */
    class Pictures : ContentProvider() {
        /**
         * Creation always succeeds; the provider keeps no state of its own.
         */
        override fun onCreate() = true
        /**
         * Answers every query with the four columns the gallery reads. Only URIs containing
         * "images" get rows, so any other query returns the columns with no rows. Each row is
         * album "Camera", the file's absolute path, an id counted from 1, and a null date taken.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
            MatrixCursor(arrayOf("bucket_display_name", "_data", "_id", "datetaken")).apply {
                if (uri.toString().contains("images")) photos().forEachIndexed { i, f -> addRow(arrayOf("Camera", f.absolutePath, i + 1, null)) }
            }
        /**
         * The provider is read-only: inserts return null, and deletes and updates report 0 rows.
         */
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0

        /**
         * Creates the two 16-byte files under the app cache's DCIM/Camera on first use, so the
         * paths in the cursor exist on disk. Later queries find the files already there and reuse
         * them.
         */
        private fun photos() = listOf("p1.jpg", "p2.jpg").map { name ->
            File(context!!.cacheDir, "DCIM/Camera/$name").apply { parentFile!!.mkdirs(); if (!exists()) writeBytes(ByteArray(16)) }
        }
    }

    @Test
    fun theGalleryPicksAPictureAndItIsUploaded() {
        // "media" is the MediaStore authority, so the gallery's media queries reach Pictures.
        Robolectric.setupContentProvider(Pictures::class.java, "media")
        val home = checkedIn()
        var picked: List<CommonGalleryDataModel> = emptyList()
        // The callback stores whatever list the gallery sends back when the user taps send.
        get<ImageSelectionPresenterNav>(ImageSelectionPresenterNav::class.java).chooseImageFromGallery(home, 1, "IMG") { picked = it }
        idle()
        val gallery = shown(home.childFragmentManager, DFragmentCommonGallery::class.java)!!
        val albums: RecyclerView = gallery.requireView().findViewById(R.id.recyclerViewAlbum)!!
        // Albums load asynchronously; with the fake provider there is one album, "Camera".
        waitUntil("the albums") { (albums.adapter?.itemCount ?: 0) > 0 }
        clickRow(albums, 0)
        val pictures: RecyclerView = gallery.requireView().findViewById(R.id.recyclerViewPictures)!!
        // Both photos from Pictures must be listed before the first one is picked.
        waitUntil("the album's pictures") { pictures.adapter?.itemCount == 2 }
        clickRow(pictures, 0)
        click(gallery.requireView().findViewById(R.id.linearLayoutSend))
        assertEquals(1, picked.size)
        assertTrue(picked[0].fullPath.endsWith(".jpg"))

        val uploads = if (concierge().has("uploads")) concierge().get("uploads").asInt else 0
        val result = runBlocking { get<UseCaseUploadGlobalPicture>(UseCaseUploadGlobalPicture::class.java).run(picked[0].fullPath, picked[0].fullPath).first() }
        assertEquals(uploads + 1, result.fileSeq)
    }

    @Test
    fun theCommonRestCallsAnswerFromTheServer() {
        checkedIn()
        // Seeds three extra orders into the count the server reports.
        concierge().addProperty("orderCount", 3)
        // The expected count is those 3 plus the smart orders already stored: with two stored
        // orders, it is 5.
        val open = 3 + StandInServer.start().store().getAsJsonObject("smartorder").getAsJsonArray("orders").size()
        runBlocking {
            assertEquals("101", get<UseCaseGetRoomInfoSimple>(UseCaseGetRoomInfoSimple::class.java).run().first().room_name)
            assertEquals("12000.00", get<UseCaseGetUserPoint>(UseCaseGetUserPoint::class.java).run("C0001").first().totalPosblPont)
            assertEquals("default", get<UseCaseGetRoomPermissionDetail>(UseCaseGetRoomPermissionDetail::class.java).run().first().pcg_name)
            assertEquals("Guest", get<UseCaseGetUserInfoSimple>(UseCaseGetUserInfoSimple::class.java).run().first().userInfo!!.user_name)
            // This use case returns a BaseCallback directly rather than a flow. The cast below
            // fails the test if the result is not Success.
            val count = get<UseCaseGetOrderCount>(UseCaseGetOrderCount::class.java).run()
            assertEquals(open, (count as BaseCallback.Success).items)
        }
        // Puts orderCount back to 0 so other tests see only the stored orders.
        concierge().addProperty("orderCount", 0)
    }

    /** A token the server no longer takes (401) and no saved login to renew it with: the request ends at once, not after 30 s of retries. */
    @Test
    fun a401WithoutASavedLoginEndsTheRequestAtOnce() {
        checkedIn()
        // Removes the saved login, so nothing is left to renew the token with when the 401
        // arrives.
        AutoLoginInfo.logout()
        val server = StandInServer.start()
        // Every logout request now gets a 401 with an empty JSON body.
        server.route("/api/user/logout") { _, _ -> StandInServer.Reply(401, "{}") }
        try {
            // withTimeoutOrNull gives null after 3000 ms. Getting Unit back means the flow emitted
            // before the timeout.
            val ended = runBlocking { withTimeoutOrNull(3_000) { get<UseCaseLogout>(UseCaseLogout::class.java).run().first() } }
            assertEquals("the request ended within 3 s", Unit, ended)
        } finally {
            // Restores the normal logout answer even when the assertion fails, so later tests can
            // log out.
            server.route("/api/user/logout") { _, _ -> "{\"result\": true}" }
        }
    }
}

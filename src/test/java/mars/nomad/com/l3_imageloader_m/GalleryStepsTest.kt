/*
 * Shows the gallery dialog on a bare FragmentActivity with a fake media provider. It walks from
 * the album step to the picture step, taps two pictures with a limit of one and checks that only
 * one is counted. A back key then returns to the album step instead of closing the dialog, and the
 * send bar is hidden again.
 */
package mars.nomad.com.l3_imageloader_m

import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import co.kr.miredex.HanhwaResort.AppTestBase
import com.torbezo.mars.dowhat2020.R
import com.torbezo.dowhatuser_home_root.ConciergeFlow.clickRow
import com.torbezo.dowhatuser_home_root.ConciergeFlow.idle
import co.kr.miredex.HanhwaResort.AppTestBase.waitUntil
import mars.nomad.com.dowhatuser_common.CommonJobsTest
import mars.nomad.com.l3_imageloader_m.fragment.DfCommonGalleryStep1
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

/** l3_imageloader_m: the album step, the picture step with its limit, and back from pictures to albums. */
class GalleryStepsTest : AppTestBase() {

    @Test
    fun picturesStepKeepsTheLimitAndBackReturnsToTheAlbums() {
        // Registered under the authority "media", which is MediaStore's authority, so the
        // gallery's media queries are answered by CommonJobsTest.Pictures.
        Robolectric.setupContentProvider(CommonJobsTest.Pictures::class.java, "media")
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The 1 is the picture limit that the second tap below runs into.
        val gallery = DFragmentCommonGallery("IMG", 1) {}
        gallery.show(host.supportFragmentManager, null)
        idle()
        val view = gallery.requireView()
        val albums: RecyclerView = view.findViewById(R.id.recyclerViewAlbum)!!
        // The adapter may not exist yet, so a missing adapter counts as 0 items and the wait goes
        // on.
        waitUntil("the albums") { (albums.adapter?.itemCount ?: 0) > 0 }
        clickRow(albums, 0)
        val pictures: RecyclerView = view.findViewById(R.id.recyclerViewPictures)!!
        // The first album is expected to hold exactly two pictures: one within the limit and one
        // over it.
        waitUntil("the album's pictures") { pictures.adapter?.itemCount == 2 }
        clickRow(pictures, 0)
        clickRow(pictures, 1) // over the limit of one: not taken
        assertEquals("1", view.findViewById<TextView>(R.id.textViewCount)!!.text)

        // dispatchKeyEvent returns true only when the dialog consumes the back key; here it must
        // go back a step rather than dismiss.
        assertTrue(gallery.dialog!!.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)))
        idle()
        assertTrue(gallery.dialog!!.isShowing)
        assertTrue(gallery.childFragmentManager.findFragmentById(R.id.frameLayoutGalleryContainer) is DfCommonGalleryStep1)
        // The send bar belongs to the picture step, so it is GONE once the album step is back.
        assertEquals(View.GONE, view.findViewById<View>(R.id.linearLayoutSend)!!.visibility)
    }
}

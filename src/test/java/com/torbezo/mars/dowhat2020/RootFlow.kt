package com.torbezo.mars.dowhat2020

import android.content.Intent
import co.kr.miredex.HanhwaResort.AppTestBase
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.torbezo.dowhatuser_home_root.FragmentHomeUser
import java.time.Duration
import mars.nomad.com.dowhatuser_checkin.FragmentCheckInRoom
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The steps the root's tests take: open the concierge as DowhatHandler opens it, wait, tap. */
object RootFlow {

    /** A valid check-in code of the seed: company "001" then the stay's auth code. */
    const val CHECK_IN_CODE = "00100001"

    /** ActivityDoWhatRoot started with the extras DowhatHandler.openDowhatApp gives it (company 1, one reservation). */
    fun openRoot(companySeq: String = "1", reservation: String = "R2024001"): ActivityDoWhatRoot = launch(Intent(RuntimeEnvironment.getApplication(), ActivityDoWhatRoot::class.java).apply {
        putExtra("rsrvList", arrayOf(reservation))
        putExtra("openType", 0)
        putExtra("roomNo", "")
        putExtra("companySeq", companySeq)
        putExtra("hotelSeq", "1")
        putExtra("locCode", "SEORAK")
    })

    fun launch(intent: Intent): ActivityDoWhatRoot =
        Robolectric.buildActivity(ActivityDoWhatRoot::class.java, intent).setup().get().also { idle() }

    /** Opens the root and waits until the splash has logged in and shows the check-in screen. */
    fun openCheckIn(): ActivityDoWhatRoot = openRoot().also { root ->
        waitUntil("the check-in screen") { current(root) is FragmentCheckInRoom }
    }

    /** Opens the root for company 2, whose check-in screen checks in with the first reservation (the stay's auth code): the home screen. */
    fun openHome(): FragmentHomeUser {
        val root = openRoot("2", "00001")
        waitUntil("the home screen") { current(root) is FragmentHomeUser }
        return current(root) as FragmentHomeUser
    }

    fun current(root: ActivityDoWhatRoot): Fragment? =
        root.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)?.childFragmentManager?.fragments?.firstOrNull()

    fun <T : Fragment> shown(manager: FragmentManager, type: Class<T>): T? = manager.fragments.firstOrNull { type.isInstance(it) }?.let(type::cast)

    /** A click as a finger makes it: the app drops clicks within a second of the last one. */
    fun click(view: View?) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        view!!.performClick()
        idle()
    }

    fun clickRow(list: RecyclerView, position: Int) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val row = list.findViewHolderForAdapterPosition(position)?.itemView ?: return fail("row $position is not shown")
        click(clickable(row) ?: row)
    }

    private fun clickable(view: View): View? = when {
        view.hasOnClickListeners() -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { clickable(view.getChildAt(it)) }
        else -> null
    }

    /** Waits until a list shows count rows. */
    fun rows(screen: View, listId: Int, count: Int): RecyclerView = screen.findViewById<RecyclerView>(listId)!!.also { list ->
        waitUntil("$count rows") { list.adapter?.itemCount == count }
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until the condition holds (network calls answer on other threads), 10 s at most. */
    fun waitUntil(what: String, condition: () -> Boolean) = AppTestBase.waitUntil(what) { condition() }
}

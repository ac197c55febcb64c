package com.torbezo.mars.nsdefaultprojectsettings.click

import android.os.Looper
import android.view.View
import co.kr.miredex.HanhwaResort.AppTestBase
import com.torbezo.mars.nsdefaultprojectsettings.util.TimerUtil
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The app's click rule: a tap within a second of the last accepted one is dropped; its countdown timer. */
class SafeClickTest : AppTestBase() {

    @Test
    fun tapsWithinASecondOfTheLastAcceptedOneAreDropped() {
        var taps = 0
        val button = View(RuntimeEnvironment.getApplication()).apply { setSafeOnClickListener { taps++ } }
        val clock = shadowOf(Looper.getMainLooper())
        clock.idleFor(Duration.ofMillis(1000))
        button.performClick()
        clock.idleFor(Duration.ofMillis(400))
        button.performClick()
        assertEquals(1, taps)
        clock.idleFor(Duration.ofMillis(600))
        button.performClick()
        assertEquals(2, taps)
    }

    /** A countdown that its own timeout starts again (a resend) counts down again. */
    @Test
    fun aCountdownRestartedByItsTimeoutCountsAgain() {
        val ticks = CopyOnWriteArrayList<String>()
        var timeouts = 0
        TimerUtil.startTimer(0, {}, {
            if (timeouts++ == 0) TimerUtil.startTimer(2, {}, {}, { ticks += it })
        }, { ticks += it })
        val end = System.currentTimeMillis() + 6_000
        while (ticks.size < 2 && System.currentTimeMillis() < end) Thread.sleep(50)
        TimerUtil.stopTimer()
        assertEquals(listOf("00:01", "00:00"), ticks.toList())
    }
}

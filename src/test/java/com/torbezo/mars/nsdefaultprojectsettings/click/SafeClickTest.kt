/*
 * Checks the click throttle that setSafeOnClickListener puts on a plain View. Time is driven by
 * Robolectric's paused main looper, so the spacing between taps is exact.
 */
package com.torbezo.mars.nsdefaultprojectsettings.click

import android.os.Looper
import android.view.View
import co.kr.miredex.HanhwaResort.AppTestBase
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The app's click rule: a tap within a second of the last accepted one is dropped. */
class SafeClickTest : AppTestBase() {

    @Test
    fun tapsWithinASecondOfTheLastAcceptedOneAreDropped() {
        var taps = 0
        val button = View(RuntimeEnvironment.getApplication()).apply { setSafeOnClickListener { taps++ } }
        val clock = shadowOf(Looper.getMainLooper())
        // Advancing one second before the first tap puts that tap a full second past the start of
        // the clock.
        clock.idleFor(Duration.ofMillis(1000))
        button.performClick()
        clock.idleFor(Duration.ofMillis(400))
        button.performClick()
        assertEquals(1, taps)
        // Another 600 ms makes 1000 ms since the first, accepted tap. The tap dropped at 400 ms
        // did not restart the window, so this tap counts.
        clock.idleFor(Duration.ofMillis(600))
        button.performClick()
        assertEquals(2, taps)
    }
}

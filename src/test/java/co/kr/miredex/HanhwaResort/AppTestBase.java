/*
 * The base for Robolectric tests that start the app's real application. StandInServer is started
 * once per class, and after each test the server gets time to go quiet before Koin stops.
 * waitUntil drives the main looper while other threads deliver network answers.
 */
package co.kr.miredex.HanhwaResort;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/** Every test runs the program as it starts: the stand-in server up, then App from the manifest. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    @BeforeClass
    public static void startServer() {
        StandInServer.start();
    }

    /**
     * App starts Koin anew for each test's application. First the server must be quiet for 300 ms (at most 5 s), so
     * that an answer still on its way reaches the main thread before Robolectric clears it, not in the next test's start.
     */
    @After
    public void stopKoin() throws InterruptedException {
        long end = System.currentTimeMillis() + 5_000;
        // The loop ends once the server has been quiet for 300 ms or 5 s have passed, whichever
        // comes first; Koin is stopped either way.
        while (!StandInServer.start().quietFor(300) && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        GlobalContext.INSTANCE.stopKoin();
    }

    /** Runs the main thread until the condition holds (network answers come from other threads), at most 10 s. */
    public static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            // idle() runs every task already queued on the main looper, so callbacks posted by
            // network threads run here before the condition is checked.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // waitUntil declares no checked exception, so an interrupt fails the test as an
                // IllegalStateException.
                throw new IllegalStateException(e);
            }
        }
        fail("timed out waiting for " + what);
    }
}

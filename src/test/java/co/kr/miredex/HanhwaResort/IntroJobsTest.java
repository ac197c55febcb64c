/*
 * Tests how IntroActivity starts against StandInServer and shared preferences. Version and
 * auto-login checks, the update dialog, app-scheme links, renewing a stored login and the saved
 * splash are each driven from a fresh activity. Tests that raise the server's version entry put it
 * back to 1.0 in finally, so later tests see the normal version.
 */
package co.kr.miredex.HanhwaResort;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.google.gson.JsonObject;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import co.kr.miredex.HanhwaResort.activity.GuideActivity;
import co.kr.miredex.HanhwaResort.activity.IntroActivity;
import co.kr.miredex.HanhwaResort.activity.WebViewActivity;
import co.kr.miredex.HanhwaResort.common.CommandManager;
import co.kr.miredex.HanhwaResort.common.User;
import co.kr.miredex.HanhwaResort.config.Constants;
import co.kr.miredex.HanhwaResort.config.UrlFactory;
import co.kr.miredex.HanhwaResort.util.GlobalUtil;

/** The start (version check, auto login, splash, app scheme), then its rules. */
public class IntroJobsTest extends ShellTestBase {

    private void guideAndTermsDone() {
        // Marking the guide and terms as done moves the intro past GuideActivity, so the test sees
        // the screen chosen after it.
        GlobalUtil.setPref(app, "PREF_GUIDE_DONE", true);
        GlobalUtil.setPref(app, "PREF_AGREE", true);
    }

    @Test
    public void firstStartChecksVersionAndLoginThenShowsTheGuide() {
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();

        started(GuideActivity.class);
        // Both flags being true shows that the version check and the auto-login check each
        // finished before the guide started.
        assertTrue(intro.checkVersion && intro.checkAutoLogin);
        assertFalse("no login stored: the server refuses the auto login", User.getInstance().isLogin());
        assertTrue(intro.isFinishing());
    }

    @Test
    public void newerVersionOnTheServerAsksToUpdateBeforeGoingOn() {
        JsonObject release = shellStore().getAsJsonObject("version");
        // A server version of 9.0, above the app's own, makes the intro ask about an update.
        release.addProperty("ver", "9.0");
        try {
            IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
            // The dialog appears after the server answers on another thread, so the test polls
            // with waitUntil rather than idling once.
            waitUntil("the update question", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            assertFalse(intro.checkVersion);

            Dialog update = ShadowDialog.getLatestDialog();
            update.findViewById(R.id.btn_update).performClick();
            Intent store = started(i -> Intent.ACTION_VIEW.equals(i.getAction()));
            // The update button opens the app's store page through an ACTION_VIEW market link.
            assertEquals("market://details?id=co.kr.miredex.HanhwaResort", store.getDataString());
        } finally {
            release.addProperty("ver", "1.0");
        }
    }

    @Test
    public void closingAnOptionalUpdateGoesOnToTheApp() {
        JsonObject release = shellStore().getAsJsonObject("version");
        release.addProperty("ver", "9.0");
        try {
            IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
            waitUntil("the update question", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());

            ShadowDialog.getLatestDialog().findViewById(R.id.btn_exit).performClick();
            started(GuideActivity.class);
            // Closing the optional update marks the version check as done and lets the start go on
            // to the guide.
            assertTrue(intro.checkVersion);
        } finally {
            release.addProperty("ver", "1.0");
        }
    }

    @Test
    public void guideLinkOpensOnlyTheGuide() {
        guideAndTermsDone();

        Robolectric.buildActivity(IntroActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("exampleapp://app_guide"))).setup();

        Intent latest = started(i -> true); // the latest started screen comes first
        assertEquals(GuideActivity.class.getName(), latest.getComponent().getClassName());
        // Idling again lets any delayed start run; a null next activity then shows that nothing
        // besides the guide was started.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull("the guide is the only screen started", shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void storedLoginIsRenewedByAutoLoginAndOpensTheMainPage() throws Exception {
        guideAndTermsDone();
        // The login page stores a login. Clearing the User and CommandManager instances then makes
        // the next start rebuild them, as after a restart.
        pageLogin(openWeb(UrlFactory.URL_LOGIN));
        User.instance = null;
        CommandManager.instance = null;

        Robolectric.buildActivity(IntroActivity.class).setup();

        assertEquals(UrlFactory.URL_MAIN, started(WebViewActivity.class).getStringExtra("gourl"));
        assertTrue(User.getInstance().isLogin());
    }

    @Test
    public void appSchemeLinkOpensItsDecryptedPage() throws Exception {
        guideAndTermsDone();
        // The path is encrypted with CommandManager's own encrypt, so the intro must decrypt it
        // and put Constants.HOST in front.
        String link = "exampleapp://url?" + CommandManager.getInstance().encrypt("/event/view.do?seq=3");

        Robolectric.buildActivity(IntroActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup();

        assertEquals(Constants.HOST + "/event/view.do?seq=3", started(WebViewActivity.class).getStringExtra("gourl"));
    }

    @Test
    public void splashFromTheServerIsKeptAndPlayedAtTheNextStart() {
        WebViewActivity web = openWeb(UrlFactory.URL_MAIN);
        // Finishing the main page starts the splash fetch; the animation is written to splash.json
        // in the files directory, and a preference marks Lottie use.
        shadowOf(web.getMainWebView()).getWebViewClient().onPageFinished(web.getMainWebView(), UrlFactory.URL_MAIN);
        File lottie = new File(app.getFilesDir(), "splash.json");
        waitUntil("the splash animation saved", () -> lottie.exists() && GlobalUtil.getPrefBoolean(app, "PREF_SPLASH_USE_LOTTIE", false));
        assertEquals(20240101090000L, GlobalUtil.getPrefLong(app, "PREF_SPLASH_VERSION"));

        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, intro.findViewById(R.id.lottie_animation).getVisibility());
    }
}

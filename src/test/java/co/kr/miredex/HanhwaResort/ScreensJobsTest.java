/*
 * Drives the first-run screens as a user would: the intro picks the next screen from stored
 * preferences, each started intent is taken from the record of started activities and built into
 * its activity, and the test then clicks views, presses back or answers dialogs. The terms test
 * checks that agreeing stores consent, passes through the permission step and the push dialog, and
 * lands on the login page. The guide test walks to the last page, and the main-screen test checks
 * the first load and the two-step exit.
 */
package co.kr.miredex.HanhwaResort;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import com.gun0912.tedpermission.TedPermissionActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import co.kr.miredex.HanhwaResort.activity.AgreeActivity;
import co.kr.miredex.HanhwaResort.activity.GuideActivity;
import co.kr.miredex.HanhwaResort.activity.IntroActivity;
import co.kr.miredex.HanhwaResort.activity.WebViewActivity;
import co.kr.miredex.HanhwaResort.config.UrlFactory;
import co.kr.miredex.HanhwaResort.util.GlobalUtil;

/** Terms, guide pages and the main web screen, each reached as the program reaches it. */
public class ScreensJobsTest extends ShellTestBase {

    @Test
    public void termsBackExitsAndAgreeGoesThroughPermissionsAndPushConsentToTheLoginPage() {
        // Marking the guide done makes the intro skip it and start the terms screen instead.
        GlobalUtil.setPref(app, "PREF_GUIDE_DONE", true);
        Robolectric.buildActivity(IntroActivity.class).setup();
        Intent open = started(AgreeActivity.class);
        // Robolectric only records an activity start, so the terms screen is built here from the
        // intent the intro produced; this first instance only shows that back closes it.
        AgreeActivity exit = Robolectric.buildActivity(AgreeActivity.class, open).setup().get();
        exit.onBackPressed();
        assertTrue(exit.isFinishing());

        // A second terms instance is built from the same intent after the four permissions are
        // granted, so the permission step that follows finds them already held.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.POST_NOTIFICATIONS);
        AgreeActivity terms = Robolectric.buildActivity(AgreeActivity.class, open).setup().get();
        terms.findViewById(R.id.btn_agree).performClick();
        assertTrue(GlobalUtil.getPrefBoolean(app, "PREF_AGREE", false));
        // The permission screen also exists only as a recorded intent until it is built here; the
        // push consent dialog is looked up after this.
        Robolectric.buildActivity(TedPermissionActivity.class, started(TedPermissionActivity.class)).setup();

        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work that the dialog click posted to the main looper before the stored answer
        // and the next screen are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Y", GlobalUtil.getPrefString(app, "PREF_PUSH_AGREE"));
        assertEquals(UrlFactory.URL_LOGIN, started(WebViewActivity.class).getStringExtra("gourl"));
        assertTrue(terms.isFinishing());
    }

    @Test
    public void guideLastPageClosesIntoTheTerms() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        // With more than one page, moving to the last index is a real page change that fires the
        // pager's page handling.
        int pages = guide.pagerAdapter.getCount();
        assertTrue(pages > 1);

        guide.viewPager.setCurrentItem(pages - 1);
        // Lets the page change settle so the close and skip buttons show the state of the last
        // page.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, guide.closeButton.getVisibility());
        assertEquals(View.INVISIBLE, guide.skipButton.getVisibility());
        guide.closeButton.performClick();

        // Waits for the terms screen to start; by then the guide must also have stored that it is
        // done.
        started(AgreeActivity.class);
        assertTrue(GlobalUtil.getPrefBoolean(app, "PREF_GUIDE_DONE", false));
    }

    @Test
    public void mainScreenLoadsTheLoginPageAndBackAsksBeforeLeaving() {
        // With both the guide and the terms already done, the intro goes straight to the main web
        // screen.
        GlobalUtil.setPref(app, "PREF_GUIDE_DONE", true);
        GlobalUtil.setPref(app, "PREF_AGREE", true);
        Robolectric.buildActivity(IntroActivity.class).setup();
        Intent open = started(WebViewActivity.class);
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, open).setup().get();

        assertEquals(UrlFactory.URL_LOGIN, shadowOf(web.getMainWebView()).getLastLoadedUrl());
        // The first load carries the service header as well as the login URL.
        assertEquals("MIREDEX", shadowOf(web.getMainWebView()).getLastAdditionalHttpHeaders().get("SVC"));

        web.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        // The dialog's own close button only dismisses it, and the screen stays open.
        exit.findViewById(R.id.btn_close).performClick();
        assertTrue(!web.isFinishing());

        web.onBackPressed();
        // The back key sent to the second dialog is what confirms leaving.
        ShadowDialog.getLatestDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle(); // each dialog was closed at once: its fade-in and fade-out run out
        assertTrue(web.isFinishing());
    }
}

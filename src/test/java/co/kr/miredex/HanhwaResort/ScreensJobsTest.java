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

/** Issue 3 jobs 2-4: terms, guide pages and the main web screen, each reached as the program reaches it. */
public class ScreensJobsTest extends ShellTestBase {


    @Test
    public void guideLastPageClosesIntoTheTerms() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        int pages = guide.pagerAdapter.getCount();
        assertTrue(pages > 1);

        guide.viewPager.setCurrentItem(pages - 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, guide.closeButton.getVisibility());
        assertEquals(View.INVISIBLE, guide.skipButton.getVisibility());
        guide.closeButton.performClick();

        started(AgreeActivity.class);
        assertTrue(GlobalUtil.getPrefBoolean(app, "PREF_GUIDE_DONE", false));
    }

    @Test
    public void mainScreenLoadsTheLoginPageAndBackAsksBeforeLeaving() {
        GlobalUtil.setPref(app, "PREF_GUIDE_DONE", true);
        GlobalUtil.setPref(app, "PREF_AGREE", true);
        Robolectric.buildActivity(IntroActivity.class).setup();
        Intent open = started(WebViewActivity.class);
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, open).setup().get();

        assertEquals(UrlFactory.URL_LOGIN, shadowOf(web.getMainWebView()).getLastLoadedUrl());
        assertEquals("MIREDEX", shadowOf(web.getMainWebView()).getLastAdditionalHttpHeaders().get("SVC"));

        web.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        exit.findViewById(R.id.btn_close).performClick();
        assertTrue(!web.isFinishing());

        web.onBackPressed();
        ShadowDialog.getLatestDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(web.isFinishing());
    }
}

/*
 * Opens WebViewActivity on the resort's pages and feeds it URLs through page(...). It then reads
 * what the shadow WebView last loaded, evaluated or sent, and which intents were started. URLs of
 * the app's own scheme carry page commands such as set, get, internal-url, close, navigation,
 * sns-login and login, while tel, sms, mailto, intent and store links become ACTION_VIEW intents.
 * Two tests move App.time_START_BACKGROUND 31 minutes into the past and call autoLoginIfNeeded to
 * exercise renewal and logout. Package-manager shadows install or resolve apps to steer the store
 * fallbacks.
 */
package co.kr.miredex.HanhwaResort;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.util.Base64;
import android.webkit.WebView;

import com.belnovex.android.BelnoVexManager;
import com.torbezo.mars.dowhat2020.ActivityDoWhatRoot;

import org.json.JSONObject;
import org.json.JSONTokener;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import co.kr.miredex.HanhwaResort.activity.WebViewActivity;
import co.kr.miredex.HanhwaResort.common.CommandManager;
import co.kr.miredex.HanhwaResort.common.User;
import co.kr.miredex.HanhwaResort.config.Constants;
import co.kr.miredex.HanhwaResort.config.UrlFactory;
import co.kr.miredex.HanhwaResort.view.webview.EWebViewClientFinishProcessor;
import co.kr.miredex.HanhwaResort.view.webview.EWebViewClientUrlProcessor;
import co.kr.miredex.HanhwaResort.view.webview.FBPushJavascriptBridege;
import co.kr.miredex.HanhwaResort.view.webview.PaymentScheme;
import co.kr.miredex.HanhwaResort.view.webview.WebViewJavascriptBridge;

/** What the main web page asks of the app, then the URL rules they rest on. */
public class WebPageJobsTest extends ShellTestBase {

    private Intent viewStarted() {
        // Filters started intents by ACTION_VIEW, so WebViewActivity launches are not picked up.
        return started(i -> Intent.ACTION_VIEW.equals(i.getAction()));
    }

    @Test
    public void pageCommandsKeepValuesAndOpenPagesInNewScreens() {
        WebViewActivity web = openWeb(UrlFactory.URL_MAIN);
        assertTrue(page(web, "csrhanwharesort://set?roomNo=1201"));
        // get with callback=onRoom answers by evaluating javascript:onRoom('1201');, using the
        // value stored by the set just before.
        page(web, "csrhanwharesort://get?key=roomNo&callback=onRoom");
        assertEquals("javascript:onRoom('1201');", shadowOf(web.getMainWebView()).getLastEvaluatedJavascript());

        // internal-url takes the path Base64-encoded in URL-safe form with no padding or line
        // breaks; the app puts Constants.HOST in front of the decoded path.
        String path = Base64.encodeToString("/reservation/detail.do".getBytes(), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
        page(web, "csrhanwharesort://internal-url?url=" + path + "&new=Y&top=1");
        Intent next = started(WebViewActivity.class);
        assertEquals(Constants.HOST + "/reservation/detail.do", next.getStringExtra("gourl"));
        // new=Y becomes the boolean isNew, and top=1 the int topMenu, on the started intent.
        assertTrue(next.getBooleanExtra("isNew", false));
        assertEquals(1, next.getIntExtra("topMenu", -1));
    }

    @Test
    public void bridgeOpensTheConciergeAndSetsThePushIdentity() {
        WebViewActivity web = openWeb(UrlFactory.URL_MAIN);
        WebView view = web.getMainWebView();
        // Both bridges are fetched from the shadow WebView under the names the page uses, Android
        // and FingerBridge.
        WebViewJavascriptBridge bridge = (WebViewJavascriptBridge) shadowOf(view).getJavascriptInterface("Android");
        FBPushJavascriptBridege finger = (FBPushJavascriptBridege) shadowOf(view).getJavascriptInterface("FingerBridge");

        bridge.dowhat("C-100", "R1,R2", "SEORAK", "onDowhat");
        Intent concierge = started(ActivityDoWhatRoot.class);
        // The comma-separated reservation string R1,R2 arrives as a two-element rsrvList array.
        assertArrayEquals(new String[] {"R1", "R2"}, concierge.getStringArrayExtra("rsrvList"));

        bridge.getOs("2.1");
        // getOs answers later, so the setOs script carrying the given version is polled for.
        waitUntil("the page's setOs call", () -> "javascript:setOs('android', '2.1');".equals(shadowOf(view).getLastEvaluatedJavascript()));
        finger.setIdentity("NB-77");
        // setIdentity writes straight into the identity field of the BelnoVexManager instance.
        assertEquals("NB-77", BelnoVexManager.getInstance(app).identity);
        assertTrue(finger.isAvailable());
    }

    /** The text the page's function gets: the script's one argument, read as a string literal. */
    private static Object scriptArgument(WebView view) throws Exception {
        // Idles first, so that a script posted to the main looper has been evaluated before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        String script = shadowOf(view).getLastEvaluatedJavascript();
        // Takes the text between the first ( and the last ) and lets JSONTokener read it as a
        // literal, so escapes are undone; 'name=O\'Brien' yields name=O'Brien.
        return new JSONTokener(script.substring(script.indexOf('(') + 1, script.lastIndexOf(')'))).nextValue();
    }

    @Test
    public void textHandedToThePageReachesItUnchanged() throws Exception {
        // main is set up as the screen opened from IntroActivity, and next as a second screen
        // marked isNew that is then closed.
        WebViewActivity.fromBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        ActivityController<WebViewActivity> main = Robolectric.buildActivity(WebViewActivity.class,
                new Intent(app, WebViewActivity.class).putExtra("gourl", UrlFactory.URL_MAIN).putExtra("from", "IntroActivity")).setup();
        WebViewActivity next = Robolectric.buildActivity(WebViewActivity.class,
                new Intent(app, WebViewActivity.class).putExtra("gourl", UrlFactory.URL_MAIN).putExtra("isNew", true)).setup().get();
        EWebViewClientUrlProcessor.lastCloseTime = 0; // no close in the last second
        // The close command's query holds an apostrophe, and must reach main's page intact.
        page(next, "csrhanwharesort://close?name=O'Brien");
        // The data is looked for only after main has passed through pause and resume.
        main.pause().resume();
        WebView view = main.get().getMainWebView();
        assertEquals("name=O'Brien", scriptArgument(view));

        String json = "{\"name\":\"O'Brien\",\"note\":\"a\\nb\"}";
        // The JSON holds both an apostrophe and an escaped newline, and the page must get exactly
        // that string back.
        EWebViewClientFinishProcessor.callJavascriptSetData(main.get(), view, json);
        assertEquals(json, scriptArgument(view));
    }

    @Test
    public void aLinkOfTheAppsSchemeThatOpensTheScreenLoadsItsPage() {
        String page = Constants.HOST + "/reservation/detail.do";
        // The link's data is the app's scheme followed by a full page address; that page, not
        // URL_MAIN from gourl, must be loaded.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("csrhanwharesort://" + page), app, WebViewActivity.class)
                .putExtra("gourl", UrlFactory.URL_MAIN).putExtra("from", "PushNotification"); // its start page follows later
        // Only create runs, so the assertion sees what was loaded during onCreate.
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, link).create().get();
        assertEquals(page, shadowOf(web.getMainWebView()).getLastLoadedUrl());
    }

    @Test
    public void navigationGoesToTmapOrElseToItsStorePage() {
        WebViewActivity web = openWeb(UrlFactory.URL_MAIN);
        String place = "csrhanwharesort://navigation?type=TMAP&name=Resort&lon=128.5&lat=38.25";
        // With the navigation app not installed, the command opens its store page instead.
        page(web, place);
        assertEquals("market://details?id=com.skt.tmap.ku", viewStarted().getDataString());

        PackageInfo tmap = new PackageInfo();
        tmap.packageName = "com.skt.tmap.ku";
        tmap.applicationInfo = new ApplicationInfo();
        tmap.applicationInfo.packageName = tmap.packageName;
        // Once a package of that name is installed, the same command builds a route URI from name,
        // lon and lat, here 128.5 and 38.25.
        shadowOf(app.getPackageManager()).installPackage(tmap);
        page(web, place);
        assertEquals("tmap://route?goalname=Resort&goalx=128.5&goaly=38.25", viewStarted().getDataString());
    }

    @Test
    public void snsLoginHandsTheEncryptedProfileToThePage() throws Exception {
        WebViewActivity web = openWeb(UrlFactory.URL_LOGIN);
        // sns-login takes the type as a bare query, and answers with a javascript: URL loaded into
        // the WebView rather than evaluated.
        page(web, "csrhanwharesort://sns-login?KAKAO");

        String call = shadowOf(web.getMainWebView()).getLastLoadedUrl();
        assertTrue(call, call.startsWith("javascript:setSnsUserProfile('"));
        // The argument between the first and last apostrophes is ciphertext, which
        // CommandManager.decrypt turns back into the profile JSON.
        String sealed = call.substring(call.indexOf('\'') + 1, call.lastIndexOf('\''));
        JSONObject profile = new JSONObject(CommandManager.getInstance().decrypt(sealed));
        assertEquals("KAKAO", profile.getString("snsType"));
        assertEquals("guest@example.com", profile.getString("email"));
    }

    @Test
    public void returnAfterHalfAnHourInBackgroundRenewsTheLoginAndReloads() throws Exception {
        WebViewActivity web = openWeb(UrlFactory.URL_MAIN);
        JSONObject login = pageLogin(web);
        page(web, UrlFactory.URL_MAIN);

        // 31 minutes is just past the half hour: 31 × 60 × 1000 = 1,860,000 ms before now.
        App.time_START_BACKGROUND = System.currentTimeMillis() - 31 * 60 * 1000L;
        web.autoLoginIfNeeded();

        // The reload is polled for because it arrives after autoLoginIfNeeded returns; exactly one
        // must happen.
        waitUntil("the reload", () -> shadowOf(web.getMainWebView()).getReloadInvocations() == 1);
        assertTrue(User.getInstance().isLogin());
        // The renewed key must match the one from pageLogin, and the background timestamp must be
        // reset to 0.
        assertEquals(login.getString("key"), User.getInstance().getKey3());
        assertEquals(0, App.time_START_BACKGROUND);
    }

    @Test
    public void unknownLoginKeyIsLoggedOutAfterALongBackground() {
        WebViewActivity web = openWeb(UrlFactory.URL_MAIN);
        // A login command with a key the server does not know still marks the user as logged in at
        // first.
        page(web, "csrhanwharesort://login?key=expired-key&auth=old");
        assertTrue(User.getInstance().isLogin());

        App.time_START_BACKGROUND = System.currentTimeMillis() - 31 * 60 * 1000L;
        web.autoLoginIfNeeded();

        waitUntil("the logout", () -> !User.getInstance().isLogin());
        // Logging out leaves key3 as an empty string, not null.
        assertEquals("", User.getInstance().getKey3());
    }

    @Test
    public void serviceHeadersGoOnlyToTheResortsOwnPages() {
        WebViewActivity web = openWeb(UrlFactory.URL_MAIN);
        // The login stores auth=a1, which is later sent as the Authorization header.
        page(web, "csrhanwharesort://login?key=k1&auth=a1");

        assertTrue(page(web, Constants.HOST + "/mypage/myInfo.do"));
        assertEquals("a1", shadowOf(web.getMainWebView()).getLastAdditionalHttpHeaders().get("Authorization"));
        // An address off the host is loaded without that header.
        assertTrue(page(web, "https://www.example.org/"));
        assertFalse(shadowOf(web.getMainWebView()).getLastAdditionalHttpHeaders().containsKey("Authorization"));
    }

    @Test
    public void phoneTextMailAndAppLinksOpenTheirApps() {
        WebViewActivity web = openWeb(UrlFactory.URL_MAIN);
        // Each of these links must be handled, and started as an ACTION_VIEW intent with the same
        // URI unchanged.
        for (String link : new String[] {"tel:0212345678", "sms:01012345678", "mailto:desk@resort.example"}) {
            assertTrue(page(web, link));
            assertEquals(link, viewStarted().getDataString());
        }
        assertTrue(page(web, "intent://scan/#Intent;scheme=zxing;package=com.google.zxing.client.android;end"));
        assertEquals("zxing://scan/", viewStarted().getDataString());
        // A web link to the store's app page is rewritten to the market: scheme with the same id.
        assertTrue(page(web, "https://play.google.com/store/apps/details?id=com.example.app"));
        assertEquals("market://details?id=com.example.app", viewStarted().getDataString());
    }

    @Test
    public void missingAppsSendToTheStoreAndMissingIspOffersItsInstall() {
        WebViewActivity web = openWeb(UrlFactory.URL_MAIN);
        // Each pass registers the store's details activity for one package's market URI, so only
        // those store pages resolve and the apps themselves do not.
        for (String pkg : new String[] {"com.google.zxing.client.android", PaymentScheme.PACKAGE_BANKPAY}) {
            ResolveInfo store = new ResolveInfo();
            store.activityInfo = new ActivityInfo();
            store.activityInfo.packageName = "com.android.vending";
            store.activityInfo.name = "com.android.vending.Details";
            shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkg)), store);
        }
        // With checkActivities on, an intent nothing resolves cannot be started, so only the
        // registered market intents can open; finally turns it off again for later tests.
        shadowOf(app).checkActivities(true);
        try {
            assertTrue(page(web, "intent://scan/#Intent;scheme=zxing;package=com.google.zxing.client.android;end"));
            assertEquals("market://details?id=com.google.zxing.client.android", viewStarted().getDataString());
            assertTrue(page(web, PaymentScheme.BANKPAY + "://pay?tid=1"));
            assertEquals("market://details?id=" + PaymentScheme.PACKAGE_BANKPAY, viewStarted().getDataString());

            // ISP is not sent to the store: a dialog shows, and the WebView is given an empty page
            // through loadData.
            assertTrue(page(web, PaymentScheme.ISP + "://pay?tid=2"));
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            assertEquals("<html><body></body></html>", shadowOf(web.getMainWebView()).getLastLoadData().data);
        } finally {
            shadowOf(app).checkActivities(false);
        }
    }
}

/*
 * Base for the shell tests. Before each test it clears the shell's static singletons and registers
 * the permission provider. It also gives the tests helpers that act for the user and the web page.
 * started() takes intents off Robolectric's record of started activities, and openWeb() builds the
 * main web screen. page() feeds a URL to the screen's URL handler as a navigation would, and
 * pageLogin() signs in at the server and passes the result through page().
 */
package co.kr.miredex.HanhwaResort;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.gun0912.tedpermission.provider.TedPermissionProvider;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.function.Predicate;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import co.kr.miredex.HanhwaResort.activity.WebViewActivity;
import co.kr.miredex.HanhwaResort.common.CommandManager;
import co.kr.miredex.HanhwaResort.common.User;
import co.kr.miredex.HanhwaResort.common.net.SplashImageDownloader;
import co.kr.miredex.HanhwaResort.config.Constants;
import co.kr.miredex.HanhwaResort.navi.TmapNavi;
import co.kr.miredex.HanhwaResort.view.webview.EWebViewClient;
import standin.StandInServer;

/** The shell's runs: each test is a fresh process (the shell's singletons start empty), the page's part played by the test. */
public abstract class ShellTestBase extends AppTestBase {
    protected App app;

    @Before
    public void freshProcess() {
        app = (App) RuntimeEnvironment.getApplication();
        // Static fields outlive a test in Robolectric's shared JVM, so each one is cleared here
        // before the test runs.
        User.instance = null;
        CommandManager.instance = null;
        SplashImageDownloader.instance = null;
        TmapNavi.instance = null;
        WebViewActivity.fromBitmap = null;
        // The background start time is reset as well; tests that need a long background set it
        // themselves.
        App.time_START_BACKGROUND = 0;
        // The manifest's provider, which a device creates at start and Robolectric 4.18 does not (TedPermission needs it).
        Robolectric.setupContentProvider(TedPermissionProvider.class, BuildConfig.APPLICATION_ID + ".tedpermissionprovider");
    }

    /** Gives answers still on their way (an auto login the screen started) the time to arrive within this test, whose end clears them, not in the next one's start. */
    @After
    public void letAnswersArrive() throws InterruptedException {
        Thread.sleep(300);
    }

    protected static JsonObject shellStore() {
        // Returns the "shell" part of the JSON store held by the server that StandInServer.start()
        // returns.
        return StandInServer.start().store().getAsJsonObject("shell");
    }

    /** The next activity the program starts that matches (others started meanwhile are passed over). */
    protected Intent started(Predicate<Intent> which) {
        // A one-element array lets the lambda hand back its match, because a captured local must
        // be effectively final.
        Intent[] found = new Intent[1];
        waitUntil("a started activity", () -> {
            // Each call removes the intent from the record. Intents that don't match are dropped
            // for good, and a later started() can't find them.
            for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
                if (which.test(i)) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    protected Intent started(Class<?> screen) {
        // Only explicit intents carry a component, so implicit ones such as ACTION_VIEW never
        // match here.
        return started(i -> i.getComponent() != null && i.getComponent().getClassName().equals(screen.getName()));
    }

    /** The main web screen as CommandManager opens it from the intro (with the intro's picture). */
    protected WebViewActivity openWeb(String url) {
        // Set before the activity is built, as the intro would have left it.
        WebViewActivity.fromBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        Intent intent = new Intent(app, WebViewActivity.class).putExtra("gourl", url).putExtra("from", "IntroActivity");
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
    }

    /** The page navigates to url: the web screen's URL handler gets it. */
    protected static boolean page(WebViewActivity web, String url) {
        WebView view = web.getMainWebView();
        // Calls the installed client directly, as the WebView would when the page navigates. True
        // means the app took the URL over instead of letting the WebView load it.
        boolean handled = ((EWebViewClient) shadowOf(view).getWebViewClient()).shouldOverrideUrlLoading(view, url);
        // Runs what the handler posted to the main looper before the caller checks the result.
        shadowOf(Looper.getMainLooper()).idle();
        return handled;
    }

    /** The web login page: its form signs the guest in at the server, then the page hands the key to the app. */
    protected static JSONObject pageLogin(WebViewActivity web) throws Exception {
        // Signs in with a form POST to the server's login address, as the page's form would.
        HttpURLConnection c = (HttpURLConnection) new URL(Constants.HOST + "/member/login.do").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write("id=guest&password=guest1234".getBytes(StandardCharsets.UTF_8));
        }
        JSONObject login = new JSONObject(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
        // auth and retUrl are URL-encoded so that characters such as '/', '?' or '=' in them can't
        // break the query; for example, a retUrl of /main.do?a=1 is sent as %2Fmain.do%3Fa%3D1.
        // The key is added as it is.
        page(web, "csrhanwharesort://login?key=" + login.getString("key") + "&auth=" + URLEncoder.encode(login.getString("auth"), "UTF-8")
                + "&retUrl=" + URLEncoder.encode(login.getString("retUrl"), "UTF-8"));
        return login;
    }
}

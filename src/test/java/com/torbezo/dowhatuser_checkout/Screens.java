package com.torbezo.dowhatuser_checkout;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import co.kr.miredex.HanhwaResort.activity.WebViewActivity;
import co.kr.miredex.HanhwaResort.config.Constants;
import co.kr.miredex.HanhwaResort.view.webview.WebViewJavascriptBridge;
import standin.StandInServer;

/** What the check-out part's tests share: the shell's page and bridge, waiting, finding screens, the store. */
public final class Screens {
    private Screens() { }

    /** The check-out part's section of the stand-in server's store. */
    public static JsonObject store() {
        return StandInServer.start().store().getAsJsonObject("checkout");
    }

    /** Runs the main looper until the condition holds (network calls run on their own threads). */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The resort's web page as the shell shows it (opened from a push of its own host, so it stays). */
    public static WebViewActivity shellPage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("from", "PushNotification")
                .putExtra("gourl", Constants.HOST + "/");
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
    }

    /** The object the page calls as "Android". */
    public static WebViewJavascriptBridge bridge(WebViewActivity page) {
        WebView webView = page.findViewById(co.kr.miredex.HanhwaResort.R.id.mainWebView);
        return (WebViewJavascriptBridge) shadowOf(webView).getJavascriptInterface("Android");
    }

    /** The next activity that the given one starts, once it has started one. */
    public static Intent nextStarted(Activity from) {
        Intent[] started = new Intent[1];
        waitFor("an activity started", () -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        return started[0];
    }

    public static <A extends Activity> A open(Class<A> type, Intent intent) {
        A activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** A fragment of the given type anywhere under the manager (dialogs shown on child managers too). */
    public static <F extends Fragment> F find(FragmentManager manager, Class<F> type) {
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            F child = f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
            if (child != null) return child;
        }
        return null;
    }

    public static <F extends Fragment> F waitForFragment(FragmentManager manager, Class<F> type) {
        waitFor(type.getSimpleName() + " shown", () -> find(manager, type) != null && find(manager, type).getView() != null);
        return find(manager, type);
    }

    public static <V extends View> V view(Fragment fragment, int id) {
        return fragment.requireView().findViewById(id);
    }

    public static int rows(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }
}

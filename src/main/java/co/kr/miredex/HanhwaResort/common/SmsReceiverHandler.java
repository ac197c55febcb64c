/*
 * Passes a verification code from an SMS Retriever broadcast to the page in the web screen.
 * registerSmsReceiver installs a single receiver on the application context. For each broadcast,
 * the receiver searches the message for the first run of 4 to 8 digits and passes it to the page's
 * setSmsAuthCode through the WebView that setWebViewReference supplies. unregisterSmsReceiver
 * removes the receiver and drops the WebView supplier, so both must be set up again for the next
 * screen.
 */
package co.kr.miredex.HanhwaResort.common;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.webkit.WebView;

import com.orhanobut.logger.Logger;

import java.util.function.Supplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Fills an SMS verification code into the page: a received verification SMS (Google's SMS
 * Retriever broadcast) gives its digits to the page's setSmsAuthCode.
 */
public class SmsReceiverHandler {
    public static final String SMS_RETRIEVED_ACTION = "com.google.android.gms.auth.api.phone.SMS_RETRIEVED";
    public static final String EXTRA_SMS_MESSAGE = "com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE";
    /**
     * Greedy: "Code 123456 sent" gives 123456, and a run of 10 digits gives its first 8.
     */
    public static final Pattern CODE_PATTERN = Pattern.compile("(\\d{4,8})");

    /**
     * Read at each broadcast rather than at registration, so the screen can swap its WebView while
     * the receiver stays.
     */
    public static Supplier<WebView> webViewReference;
    public static BroadcastReceiver receiver;

    public static void setWebViewReference(Supplier<WebView> reference) {
        webViewReference = reference;
    }

    /**
     * Starting Google's SMS Retriever needs play-services-auth-api-phone, which is not on the
     * class path; the receiver below still takes its broadcasts.
     */
    public static void startSmsRetriever(Activity activity) {
        Logger.d("SmsReceiverHandler.startSmsRetriever");
    }

    public static void registerSmsReceiver(Activity activity) {
        // Only one receiver exists at a time; a second call keeps the first one.
        if (receiver != null) {
            return;
        }
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String message = intent.getStringExtra(EXTRA_SMS_MESSAGE);
                // Broadcasts without a message text are ignored.
                if (message == null) {
                    return;
                }
                Matcher matcher = CODE_PATTERN.matcher(message);
                WebView webView = webViewReference != null ? webViewReference.get() : null;
                if (matcher.find() && webView != null) {
                    webView.evaluateJavascript("javascript:setSmsAuthCode('" + matcher.group(1) + "');", null);
                }
            }
        };
        IntentFilter filter = new IntentFilter(SMS_RETRIEVED_ACTION);
        // The registerReceiver form with an export flag exists from API 33; older levels have only
        // the two-argument form.
        if (Build.VERSION.SDK_INT >= 33) {
            activity.getApplicationContext().registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            activity.getApplicationContext().registerReceiver(receiver, filter);
        }
    }

    public static void unregisterSmsReceiver(Activity activity) {
        if (receiver != null) {
            try {
                activity.getApplicationContext().unregisterReceiver(receiver);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
            receiver = null;
        }
        webViewReference = null;
    }
}

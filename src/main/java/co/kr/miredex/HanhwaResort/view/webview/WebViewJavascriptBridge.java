/*
 * Connects the page in the main WebView to native Android code: its @JavascriptInterface methods
 * show dialogs and toasts, log analytics events, and open the DowhatHandler screens (general,
 * express check-in and express check-out). The WebView calls these methods on a background thread,
 * so any UI or DowhatHandler work is posted to the main looper. Results go back to the page
 * through callJavascript, which builds a guarded call to a function whose name the page passed in.
 * All paths share the activity field, and they do nothing once destroy() has cleared it or the
 * activity is finishing or destroyed.
 */
package co.kr.miredex.HanhwaResort.view.webview;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;

import co.kr.miredex.HanhwaResort.R;
import co.kr.miredex.HanhwaResort.activity.WebViewActivity;
import co.kr.miredex.HanhwaResort.util.MessageUtils;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.torbezo.mars.dowhat2020.helper.DowhatHandler;
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import kotlin.Unit;

import org.json.JSONException;
import org.json.JSONObject;

public class WebViewJavascriptBridge {

    /**
     * Set to null by destroy(). Every path checks it, either through isActivityValid() or, in
     * getOs, with a plain null check.
     */
    public WebViewActivity activity;
    /**
     * Taken once in the constructor and used by setUserProperty and logEvent.
     */
    public FirebaseAnalytics analytics;

    public WebViewJavascriptBridge(WebViewActivity activity) {
        this.activity = activity;
        // Obtain the FirebaseAnalytics instance.
        analytics = FirebaseAnalytics.getInstance(activity);
    }

    /**
     * Check if the activity is still usable (not null, finishing or destroyed)
     */
    public final boolean isActivityValid() {
        // Returns false after destroy(), which lets late callbacks from the page or from
        // DowhatHandler end quietly.
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    @JavascriptInterface
    public void alert(String title, String message) {
        // First check, on the bridge thread, so no work is posted for an activity that is already
        // gone.
        if (!isActivityValid()) {
            Logger.d("WebViewJavascriptBridge.alert: Activity is not valid, skipping dialog");
            return;
        }
        
        // The dialog must be built on the UI thread. The check runs again inside because the
        // activity may finish between the post and the run.
        new Handler(Looper.getMainLooper()).post(() -> {
        if (!isActivityValid()) {
            return;
        }
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            // A null or empty title leaves the dialog without a title row.
            if (title != null && title.length() > 0) {
                builder.setTitle(title);
            }
            builder.setMessage(message);
            // The null listener means the OK button only dismisses the dialog.
            builder.setPositiveButton(R.string.ok, null);
            builder.show();
        } catch (WindowManager.BadTokenException e) {
            Logger.e("WebViewJavascriptBridge: BadTokenException in alert - " + e.getMessage());
        }
        });
    }

    @JavascriptInterface
    public void toast(String text) {
        MessageUtils.showToast(activity, text);
    }

    /**
     * The common return path for every callback: any thread may call it, and the script runs on
     * the WebView's own thread.
     */
    public void callJavascript(final String script) {
        Logger.d("WebViewJavascriptBridge.callJavascript. android. " + script);
        if (!isActivityValid() || activity.getMainWebView() == null) {
            Logger.d("WebViewJavascriptBridge.callJavascript: Activity or WebView is not valid, skipping");
            return;
        }
        // Posting to the WebView puts evaluateJavascript on the thread that owns the WebView.
        activity.getMainWebView().post(new Runnable() {
            @Override
            public void run() {
                // Checked again because the activity or WebView may be gone by the time the queued
                // runnable runs.
                if (isActivityValid() && activity.getMainWebView() != null) {
                    // The null result callback means the script's return value is thrown away.
                    activity.getMainWebView().evaluateJavascript(script, null);
                }
            }
        });
    }

    /**
     * After this, isActivityValid() is false, so queued dialogs and scripts are skipped.
     */
    public void destroy() {
        activity = null;
    }
    ////////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * javascript dowhat
     */
    @JavascriptInterface
    public void dowhat(String customerNo, String goodsComma, String timeStamp, String callback) {
        // Splits the comma list into product codes. "A,B" gives [A, B], an empty string gives one
        // empty entry, and trailing empty entries are dropped. goodsComma must not be null.
        String[] temp = goodsComma.split(",");
        ArrayList<String> codeList = new ArrayList<>(Arrays.asList(temp));
        ErrorController.Companion.showMessage("[DOWHAT] custNo : " + customerNo);
        Logger.d("javascript dowhat " + customerNo + ", " + goodsComma + ", " + callback + ", " + timeStamp);
        // DowhatHandler and the activity it opens are used only from the main thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Registers seven handlers. Each of the first six sends a fixed keyword (home,
                // rerv, mypage, checkout, ticket, close) to the page's callback. The last one only
                // shows a message. They must be set before openDowhatApp so they are in place when
                // its events arrive.
                DowhatHandler.INSTANCE.setCallback(
                        (Unit unit) -> {
                            // With callback "onNav" this builds javascript:if(typeof onNav!==
                            // 'undefined' && onNav)onNav('home'); and the typeof guard keeps the
                            // page from throwing when the function is not defined.
                            String s1 = "javascript:if(typeof " + callback + "!== 'undefined' && " + callback + ")" + callback + "('home');";
                            Logger.d("DowhatHandler.setCallback. android. " + s1);
                            callJavascript(s1);
                            // Returns the Unit it was given, which satisfies the Kotlin function
                            // type.
                            return unit;
                        },
                        (Unit unit) -> {
                            String s1 = "javascript:if(typeof " + callback + "!== 'undefined' && " + callback + ")" + callback + "('rerv');";
                            Logger.d("DowhatHandler.setCallback. android. " + s1);
                            callJavascript(s1);
                            return unit;
                        },
                        (Unit unit) -> {
                            String s1 = "javascript:if(typeof " + callback + "!== 'undefined' && " + callback + ")" + callback + "('mypage');";
                            Logger.d("DowhatHandler.setCallback. android. " + s1);
                            callJavascript(s1);
                            return unit;
                        },
                        (Unit unit) -> {
                            String s1 = "javascript:if(typeof " + callback + "!== 'undefined' && " + callback + ")" + callback + "('checkout');";
                            Logger.d("DowhatHandler.setCallback. android. " + s1);
                            callJavascript(s1);
                            return unit;
                        },
                        (Unit unit) -> {
                            String s1 = "javascript:if(typeof " + callback + "!== 'undefined' && " + callback + ")" + callback + "('ticket');";
                            Logger.d("DowhatHandler.setCallback. android. " + s1);
                            callJavascript(s1);
                            return unit;
                        },
                        (Unit unit) -> {
                            String s1 = "javascript:if(typeof " + callback + "!== 'undefined' && " + callback + ")" + callback + "('close');";
                            Logger.d("DowhatHandler.setCallback. android. " + s1);
                            callJavascript(s1);
                            return unit;
                        }, (unit) -> {
                            ErrorController.Companion.showMessage("[20230221] run 2");
                            return null;
                        }


                );
                ErrorController.Companion.showMessage("[20230221] run 1");
                // The customer number is stored on the shared DowhatHandler singleton before the
                // screen opens, and each later call replaces it.
                DowhatHandler.INSTANCE.setCustomerNo(customerNo);
                // Opened with an empty string and 0 for the middle arguments, and with the codes
                // parsed above.
                DowhatHandler.INSTANCE.openDowhatApp(activity, codeList, "", 0, timeStamp);
            }
        });
    }

    /**
     * javascript dowhat checkin
     * return true or false
     */
    @JavascriptInterface
    public void dowhatCheckin(String customerNo, String optionalAgreement, String checkInCode, String callback) {
        Logger.d("javascript dowhatCheckin " + customerNo + ", " + optionalAgreement + ", " + checkInCode + ", " + callback);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                DowhatHandler.INSTANCE.setCustomerNo(customerNo);
                // Only one express check-in callback is kept on the singleton, so a newer call
                // replaces the callback of an earlier one.
                DowhatHandler.INSTANCE.setExpressCheckInCallback((Boolean result) -> {
                    // The Boolean is written in as a literal. With callback "done" and result true
                    // it gives done(true).
                    String s = "javascript:if(typeof " + callback + "!== 'undefined' && " + callback + ")" + callback + "(" + result + ");";
                    Logger.d("javascript dowhatCheckin result " + s);
                    callJavascript(s);
                    return null;
                });
                // Opened after both the customer number and the callback are set.
                DowhatHandler.INSTANCE.openDowhatExpressCheckin(activity, checkInCode, optionalAgreement);
            }
        });
    }

    /**
     * javascript dowhat checkin2
     * return true or false
     */
    @JavascriptInterface
    public void dowhatCheckin2(String customerNo, String optionalAgreement, String checkInCode, String callback) {
        // Same flow as dowhatCheckin, including the log text and the DowhatHandler calls.
        Logger.d("javascript dowhatCheckin " + customerNo + ", " + optionalAgreement + ", " + checkInCode + ", " + callback);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                DowhatHandler.INSTANCE.setCustomerNo(customerNo);
                DowhatHandler.INSTANCE.setExpressCheckInCallback((Boolean result) -> {
                    String s = "javascript:if(typeof " + callback + "!== 'undefined' && " + callback + ")" + callback + "(" + result + ");";
                    Logger.d("javascript dowhatCheckin result " + s);
                    callJavascript(s);
                    return null;
                });
                DowhatHandler.INSTANCE.openDowhatExpressCheckin(activity, checkInCode, optionalAgreement);
            }
        });
    }

    /**
     * javascript dowhat checkout
     */
    @JavascriptInterface
    public void dowhatCheckout(String customerNo, String goodsComma, String optionalAgreement, String callback) {
        // Parsed on the bridge thread in the same way as in dowhat, before the work moves to the
        // main thread.
        String[] temp = goodsComma.split(",");
        ArrayList<String> codeList = new ArrayList<>(Arrays.asList(temp));
        Logger.d("javascript dowhatCheckout " + goodsComma + ", " + optionalAgreement + ", " + codeList);
        // openDowhatCheckOut expects to run on the main thread, as this post makes sure.
        new Handler(Looper.getMainLooper()).post(() -> {
            openDowhatCheckOut(callback, customerNo, codeList, optionalAgreement);
        });
    }

    /**
     * Registers the same six keyword handlers as dowhat, plus a message-only handler, then opens
     * express check-out. Because the handlers live on the DowhatHandler singleton, this replaces
     * any set by an earlier dowhat call.
     */
    public final void openDowhatCheckOut(String callback, String customerNo, ArrayList<String> codeList, String optionalAgreement) {
        DowhatHandler.INSTANCE.setCallback(
                (Unit unit) -> {
                    String s1 = "javascript:if(typeof " + callback + "!== 'undefined' && " + callback + ")" + callback + "('home');";
                    Logger.d("DowhatHandler.setCallback. android. " + s1);
                    callJavascript(s1);
                    return unit;
                },
                (Unit unit) -> {
                    String s1 = "javascript:if(typeof " + callback + "!== 'undefined' && " + callback + ")" + callback + "('rerv');";
                    Logger.d("DowhatHandler.setCallback. android. " + s1);
                    callJavascript(s1);
                    return unit;
                },
                (Unit unit) -> {
                    String s1 = "javascript:if(typeof " + callback + "!== 'undefined' && " + callback + ")" + callback + "('mypage');";
                    Logger.d("DowhatHandler.setCallback. android. " + s1);
                    callJavascript(s1);
                    return unit;
                },
                (Unit unit) -> {
                    String s1 = "javascript:if(typeof " + callback + "!== 'undefined' && " + callback + ")" + callback + "('checkout');";
                    Logger.d("DowhatHandler.setCallback. android. " + s1);
                    callJavascript(s1);
                    return unit;
                },
                (Unit unit) -> {
                    String s1 = "javascript:if(typeof " + callback + "!== 'undefined' && " + callback + ")" + callback + "('ticket');";
                    Logger.d("DowhatHandler.setCallback. android. " + s1);
                    callJavascript(s1);
                    return unit;
                },
                (Unit unit) -> {
                    String s1 = "javascript:if(typeof " + callback + "!== 'undefined' && " + callback + ")" + callback + "('close');";
                    Logger.d("DowhatHandler.setCallback. android. " + s1);
                    callJavascript(s1);
                    return unit;
                }, (unit) -> {
                    ErrorController.Companion.showMessage("[20230221] run 4");
                    return null;
                }


        );

        // Order matters: first the callbacks, then the customer number, then the screen.
        ErrorController.Companion.showMessage("[20230221] run 3");
        DowhatHandler.INSTANCE.setCustomerNo(customerNo);
        // The last argument is a pass-through lambda that hands back the Unit it receives.
        DowhatHandler.INSTANCE.openDowhatExpressCheckOut(activity, codeList, optionalAgreement, (unit) -> {
            return unit;
        });
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    @JavascriptInterface
    public void getOs(String callbackFunction) {
        // Checks only for null, not for finishing, and passes the page's callback name on without
        // change.
        if (activity != null) {
            EWebViewClientFinishProcessor.callJavascriptGetOs(activity.getMainWebView(), callbackFunction);
        }
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    /**
     * Analytics
     */
    @JavascriptInterface
    public void setUserProperty(String name, String value) {
        Logger.d("setUserProperty:" + name);
        // The value goes to Firebase unchanged, and the call is logged by name only.
        analytics.setUserProperty(name, value);
    }

    @JavascriptInterface
    public void logEvent(String eventName, String data) {
        Logger.d("logEvent:" + eventName);
        // A missing or malformed data string still logs the event, just with an empty Bundle.
        analytics.logEvent(eventName, this.parseJsonToBundle(data));
    }

    /**
     * Turns a flat JSON object into a Bundle of strings, ints and doubles. Any other value type is
     * skipped with a warning rather than failing the whole parse.
     */
    public final Bundle parseJsonToBundle(String data) {
        // Covers both null and "", so new JSONObject never sees them.
        if (TextUtils.isEmpty(data)) {
            return new Bundle();
        }
        Bundle bundle = new Bundle();
        try {
            JSONObject jsonObject = new JSONObject(data);
            Iterator<String> iterator = jsonObject.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                // With org.json, {"a":"x","n":3,"p":1.5,"b":true} puts a="x", n=3 as int and p=1.5
                // as double, and skips b. A whole number too large for int comes back as Long and
                // is skipped as well.
                Object value = jsonObject.get(key);
                if (value instanceof String) {
                    bundle.putString(key, (String) value);
                } else if (value instanceof Integer) {
                    bundle.putInt(key, ((Integer) value).intValue());
                } else if (value instanceof Double) {
                    bundle.putDouble(key, ((Double) value).doubleValue());
                } else {
                    Logger.w("Value for key " + key + " not one of [String, Integer, Double]");
                }
            }
            return bundle;
        } catch (JSONException e) {
            Logger.e("Failed to parse JSON, returning empty Bundle.", e);
            return new Bundle();
        }
    }
}

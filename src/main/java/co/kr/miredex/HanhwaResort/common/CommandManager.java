/*
 * Carries out the app's commands from the web page and from its screens through one shared
 * instance. Every screen change goes through startWebView, which packs the URL and options into
 * intent extras and keeps a picture of the calling screen in WebViewActivity's static fromBitmap.
 * logon, logouted and the server round trip in autoLogin change the shared User and autoLoginUrl,
 * so a later screen can open the return page after a login. Page commands arrive as query strings
 * split by GlobalUtil.getQueryString. set and get share stored preferences under one prefix, and
 * encrypt and decrypt must use the same cipher settings to read each other's output.
 */
package co.kr.miredex.HanhwaResort.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Base64;
import android.webkit.WebView;

import co.kr.miredex.HanhwaResort.activity.GuideActivity;
import co.kr.miredex.HanhwaResort.activity.WebViewActivity;
import co.kr.miredex.HanhwaResort.common.net.OnCompleteListener;
import co.kr.miredex.HanhwaResort.common.net.OnResultListener;
import co.kr.miredex.HanhwaResort.common.net.RestAdapter;
import co.kr.miredex.HanhwaResort.config.UrlFactory;
import co.kr.miredex.HanhwaResort.navi.KakaoNavi;
import co.kr.miredex.HanhwaResort.navi.TmapNavi;
import co.kr.miredex.HanhwaResort.util.BitmapUtils;
import co.kr.miredex.HanhwaResort.util.GlobalUtil;

import com.orhanobut.logger.Logger;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Commands the web page and the screens ask of the app: screen changes, log on/off, auto login,
 * stored values, navigation and the page's encrypted data.
 */
public class CommandManager {
    /**
     * Volatile so that the double-checked creation in getInstance hands a fully built object to
     * other threads.
     */
    public static volatile CommandManager instance;

    /** Page to open after an auto login (path under Constants.HOST), "" for the main page. */
    public String autoLoginUrl = "";

    /**
     * Its UTF-8 bytes serve as both the AES key and the IV in cipher. Their length must therefore
     * be one that AES accepts (16, 24 or 32 bytes), and the page's server must use the same value.
     */
    public static final String CRYPT_KEY = "resortAppCrypt16";
    /**
     * Prefix that keeps page values apart from other preferences: set?lang=ko stores "ko" under
     * PREF_WEB_lang, and get?key=lang reads the same name.
     */
    public static final String PREF_WEB_VALUE = "PREF_WEB_";

    /**
     * Checks twice: the unlocked test skips the lock once the instance exists, and the locked test
     * stops two threads that both saw null from each making one.
     */
    public static CommandManager getInstance() {
        if (instance == null) {
            synchronized (CommandManager.class) {
                if (instance == null) {
                    instance = new CommandManager();
                }
            }
        }
        return instance;
    }

    // ---------------------------------------------------------------- screens

    public void goGuideActivity(Activity activity) {
        Intent intent = new Intent(activity, GuideActivity.class);
        // Starts the guide screen without the window transition.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        activity.startActivity(intent);
    }

    public void goToWebViewActivity(Activity activity, String url) {
        // No extra data and a topMenu of -1 are the values for a plain open.
        goToWebViewActivity(activity, url, null, -1);
    }

    /** Opens url in the main web screen (brought to front if it runs). */
    public void goToWebViewActivity(Activity activity, String url, String data, int topMenu) {
        startWebView(activity, url, data, topMenu, false);
    }

    /** Opens url in a new web screen over the current one. */
    public void goToNewWebViewActivity(Activity activity, String url, String data, int topMenu) {
        startWebView(activity, url, data, topMenu, true);
    }

    /** Opens the main web screen with the given picture of the calling screen as its loading image. */
    public void goToWebViewActivityWithBitmap(Activity activity, String url, Bitmap screenBitmap) {
        // Set before startWebView so that its null check skips taking a new picture; a null
        // argument makes startWebView capture the current screen instead.
        WebViewActivity.fromBitmap = screenBitmap;
        startWebView(activity, url, null, -1, false);
    }

    private void startWebView(Activity activity, String url, String data, int topMenu, boolean isNew) {
        Logger.d("CommandManager.startWebView url=" + url + ", isNew=" + isNew);
        // fromBitmap is static and shared by all screens. It is captured only when empty, so a
        // picture the caller already set is kept.
        if (WebViewActivity.fromBitmap == null) {
            WebViewActivity.fromBitmap = BitmapUtils.getBitmapFromActivity(activity);
        }
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("gourl", url);
        // Tells the web screen which screen opened it, by simple class name, e.g. "GuideActivity".
        intent.putExtra("from", activity.getClass().getSimpleName());
        intent.putExtra("isNew", isNew);
        intent.putExtra("topMenu", topMenu);
        // The "d" extra is present only when data is given, so the web screen can tell absent data
        // from empty data.
        if (data != null) {
            intent.putExtra("d", data);
        }
        if (!isNew) {
            // For the main screen, CLEAR_TOP finishes the screens stacked above a running
            // WebViewActivity, and SINGLE_TOP hands that activity the intent instead of creating a
            // second one. A new screen gets no flags, so it always stacks another instance.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        }
        activity.startActivity(intent);
    }

    // ---------------------------------------------------------------- login

    /**
     * Logs on with the page's or server's answer "key=...&retUrl=...&auth=...": key is the auto
     * login key, auth the Authorization header, retUrl the page to open after an auto login.
     */
    public void logon(Activity activity, String postData, boolean autoLogin, boolean introWebView, OnCompleteListener listener) {
        Logger.d("CommandManager.logon autoLogin=" + autoLogin + ", introWebView=" + introWebView);
        Map<String, String> params = GlobalUtil.getQueryString(postData);
        User user = User.getInstance();
        // key and auth are replaced only when present, so an answer without them keeps the User's
        // earlier values.
        if (GlobalUtil.isExist(params.get("key"))) {
            user.setKey3(decode(params.get("key")));
        }
        if (GlobalUtil.isExist(params.get("auth"))) {
            user.setAuth(decode(params.get("auth")));
        }
        // retUrl, unlike key and auth, is reset to "" when absent, so a previous return page never
        // survives a new login.
        autoLoginUrl = GlobalUtil.isExist(params.get("retUrl")) ? decode(params.get("retUrl")) : "";
        // Set even when the answer carried no key or auth. The listener then receives postData as
        // it arrived, not decoded.
        user.setLogin(true);
        if (listener != null) {
            listener.onComplete(postData);
        }
    }

    /** Forgets the login: state, Authorization, auto login key and return page. */
    public void logouted(Context context) {
        User user = User.getInstance();
        // Clears the in-memory state and the stored auto login key; values kept by processSet
        // stay.
        user.setLogin(false);
        user.setAuth("");
        user.setKey3("");
        GlobalUtil.setPref(context, "PREF_AUTO_LOGIN_KEY", (String) null);
        autoLoginUrl = "";
    }

    /**
     * Asks the server for an auto login with the stored key; the answer logs on (true) or off
     * (false).
     */
    public void autoLogin(final Activity activity, final OnResultListener listener) {
        Call<String> call = RestAdapter.createAPIString(activity).autoLogin(UrlFactory.REST_AUTO_LOGIN);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // A 2xx status, a ResultCode header other than "500" and a body must all hold; if
                // any one is missing, control falls through to the logout below.
                if (!"500".equals(response.headers().get("ResultCode")) && response.isSuccessful() && response.body() != null) {
                    try {
                        JSONObject json = new JSONObject(response.body());
                        // The JSON values are URL-encoded because logon splits postData on & and =
                        // and then decodes each value: a key "a&b" travels as "a%26b" and comes
                        // back whole. A missing "key" makes getString throw, which is caught and
                        // ends in a logout.
                        String postData = "key=" + URLEncoder.encode(json.getString("key"), "UTF-8");
                        if (json.has("retUrl")) {
                            postData += "&retUrl=" + URLEncoder.encode(json.getString("retUrl"), "UTF-8");
                        }
                        logon(activity, postData, true, false, new OnCompleteListener() {
                            @Override
                            public void onComplete(Object obj) {
                                listener.onResult(true);
                            }
                        });
                        // Returns here so that the logout below runs only when the answer was
                        // refused or unreadable.
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // A refused or unreadable answer forgets any login. listener must be non-null,
                // since it is called without a check.
                logouted(activity);
                listener.onResult(false);
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Logger.d("CommandManager.autoLogin onFailure " + t);
                // A network failure reports false but leaves the login state and the stored key as
                // they were.
                listener.onResult(false);
            }
        });
    }

    // ---------------------------------------------------------------- page commands

    /** set?name=value&...: stores each value for later get calls. */
    public void processSet(Activity activity, WebView webView, String query) {
        // Each pair is decoded and stored separately, so set?a=1&b=2 writes PREF_WEB_a and
        // PREF_WEB_b.
        for (Map.Entry<String, String> e : GlobalUtil.getQueryString(query).entrySet()) {
            GlobalUtil.setPref(activity, PREF_WEB_VALUE + e.getKey(), decode(e.getValue()));
        }
    }

    /** get?key=name&callback=fn: calls fn('value') on the page with the stored value ("" if none). */
    public void processGet(Activity activity, WebView webView, String query) {
        Map<String, String> params = GlobalUtil.getQueryString(query);
        String value = GlobalUtil.checkNull(GlobalUtil.getPrefString(activity, PREF_WEB_VALUE + params.get("key")));
        String callback = params.get("callback");
        if (GlobalUtil.isExist(callback)) {
            // Single quotes in the value are escaped so it stays inside the JavaScript string
            // literal: it's is passed as fn('it\'s'). Without a callback parameter, nothing is
            // sent to the page.
            webView.evaluateJavascript("javascript:" + callback + "('" + value.replace("'", "\\'") + "');", null);
        }
    }

    /** navigation?type=TMAP|KAKAO&name=...&lon=...&lat=...: route to the place in that app. */
    public void processNavigation(Activity activity, WebView webView, String query) {
        Map<String, String> params = GlobalUtil.getQueryString(query);
        String name = decode(GlobalUtil.checkNull(params.get("name")));
        // lon and lat are required. A missing value makes parseDouble throw NullPointerException,
        // a non-number throws NumberFormatException, and both leave this method.
        double lon = Double.parseDouble(params.get("lon"));
        double lat = Double.parseDouble(params.get("lat"));
        // Only the Kakao type is matched, ignoring case; any other type, or none, routes through
        // Tmap.
        if (KakaoNavi.TYPE.equalsIgnoreCase(params.get("type"))) {
            KakaoNavi.navigate(name, lon, lat);
        } else {
            // Tmap takes floats, so the coordinates are narrowed. Near longitude 127 a float steps
            // by about 0.0000076 degree, which is under a metre.
            TmapNavi.getInstance().navigate(name, (float) lon, (float) lat);
        }
    }

    // ---------------------------------------------------------------- page data

    /** AES/CBC of the text, as URL-safe Base64; the page's server holds the same key. */
    public String encrypt(String plain) throws Exception {
        // PKCS5 padding fills the text to whole 16-byte blocks: a 5-byte text becomes 16 cipher
        // bytes, which Base64 turns into 24 characters ending in "==".
        byte[] out = cipher(Cipher.ENCRYPT_MODE).doFinal(plain.getBytes(StandardCharsets.UTF_8));
        // URL_SAFE uses - and _ in place of + and /, and NO_WRAP keeps the output on one line so
        // it can go into a URL; the "=" padding stays.
        return Base64.encodeToString(out, Base64.URL_SAFE | Base64.NO_WRAP);
    }

    public String decrypt(String encrypted) throws Exception {
        // Must use the same Base64 flags as encrypt. Bad Base64, a wrong key or broken padding
        // throws to the caller.
        byte[] in = Base64.decode(encrypted, Base64.URL_SAFE | Base64.NO_WRAP);
        return new String(cipher(Cipher.DECRYPT_MODE).doFinal(in), StandardCharsets.UTF_8);
    }

    private Cipher cipher(int mode) throws Exception {
        byte[] key = CRYPT_KEY.getBytes(StandardCharsets.UTF_8);
        // A new Cipher is made on each call, since a Cipher keeps state between init and doFinal
        // and none is shared here.
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(key));
        return cipher;
    }

    private static String decode(String value) {
        try {
            // Turns %XX escapes and + back into text, e.g. "%2Fmypage%2FmyInfo.do" becomes
            // "/mypage/myInfo.do". A value that URLDecoder rejects, such as one ending in a lone
            // "%", comes back unchanged.
            return URLDecoder.decode(value, "UTF-8");
        } catch (Exception e) {
            return value;
        }
    }
}

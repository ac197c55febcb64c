/*
 * Static helpers that react to a loaded URL and talk to the page's JavaScript. The two permission
 * checks ask for storage or camera access through TedPermission, but only for URLs in UrlFactory's
 * file-download or file-select lists. callJavascriptBottomMenu maps the URL to a bottom-menu index
 * on WebViewActivity. The callJavascript methods post calls to page functions such as setOs,
 * setReturnData, setData and setSticky. LocationPermissionListener sends GPS coordinates, or a
 * placeholder, to setLocation once its fields are filled in.
 */
package co.kr.miredex.HanhwaResort.view.webview;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.webkit.WebView;

import androidx.core.content.ContextCompat;

import co.kr.miredex.HanhwaResort.activity.WebViewActivity;
import co.kr.miredex.HanhwaResort.config.UrlFactory;
import co.kr.miredex.HanhwaResort.util.GlobalUtil;
import co.kr.miredex.HanhwaResort.util.GpsTracker;

import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.normal.TedPermission;
import com.orhanobut.logger.Logger;

import org.json.JSONObject;

import java.util.List;
import java.util.Map;

public class EWebViewClientFinishProcessor {
    public static void checkFileDownloadPermission(Activity activity, final WebView webView, String url) {
        // Only URLs matched in URLS_FOR_FILE_DOWNLOAD can prompt; any other URL returns without
        // doing anything.
        if (GlobalUtil.contains(UrlFactory.URLS_FOR_FILE_DOWNLOAD, url)) {
            // Asks only when write access is missing, so a user who already granted it sees no
            // prompt.
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED){
                PermissionListener permissionlistener = new PermissionListener() {
                    // A grant needs no follow-up here, and this method does not wait for the
                    // listener's result.
                    @Override
                    public void onPermissionGranted() {

                    }

                    @Override
                    public void onPermissionDenied(List<String> deniedPermissions) {
                        // Denials are only logged; the page is not told about them.
                        for(int i=0;i<deniedPermissions.size();i++){
                            Logger.d("deniedPermissions="+deniedPermissions.get(i));
                        }
                    }
                };
                TedPermission.create()
                        .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .setPermissionListener(permissionlistener)
                        .check();
            }
        }
    }

    public static void checkFileSelectPermission(Activity activity, final WebView webView, String url) {
        if (GlobalUtil.contains(UrlFactory.URLS_FOR_FILE_SELECT, url)) {
            // If any one of the three permissions is missing, all three are requested together.
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                PermissionListener permissionlistener = new PermissionListener() {
                    @Override
                    public void onPermissionGranted() {

                    }

                    @Override
                    public void onPermissionDenied(List<String> deniedPermissions) {
                        for(int i=0;i<deniedPermissions.size();i++){
                            Logger.d("deniedPermissions="+deniedPermissions.get(i));
                        }
                    }
                };
                TedPermission.create()
                        .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.CAMERA)
                        .setPermissionListener(permissionlistener)
                        .check();
            }
        }
    }

    /**
     * Returns true only for a WebViewActivity whose URL is in the bottom-menu list; any other
     * activity gets false and its menu is left untouched.
     */
    public static boolean callJavascriptBottomMenu(Activity activity, WebView webView, String url, Map<String, String> extraHeaders) {
        if (activity instanceof WebViewActivity) {
            WebViewActivity webViewActivity = (WebViewActivity) activity;
            if (GlobalUtil.contains(UrlFactory.URLS_FOR_BOTTOM_MENU, url)) {
                // idx is the 1-based position of the exact match, so a URL at array index 2 gives
                // 3. It stays 0 if GlobalUtil.contains matched but no entry is equal to the URL.
                int idx = 0;
                for(int i=0;i<UrlFactory.URLS_FOR_BOTTOM_MENU.length;i++) {
                    if (url.equals(UrlFactory.URLS_FOR_BOTTOM_MENU[i])) {
                        idx = i+1;
                        break;
                    }
                }
                Logger.d("callJavascriptBottomMenu. idx=" + idx);
                webViewActivity.setBottomMenu(idx);
                return true;
            } else {
                // URLs outside the menu list pass -2, and the method then falls through to return
                // false.
                webViewActivity.setBottomMenu(-2);
            }
        }
        return false;
    }

    public static void callJavascriptGetOs(final WebView webView, final String os) {
        Logger.d("callJavascriptGetOs. android");
        // post queues the call on the WebView's thread, so this can be called from another thread;
        // the null callback discards any script result.
        webView.post(new Runnable() {
            @Override
            public void run() {
                webView.evaluateJavascript("javascript:setOs('android', '" + os + "');", null);
            }
        });
    }

    @SuppressLint("NewApi")
    public static void callJavascriptReturnData(final Activity activity, final WebView webView, String url, Map<String, String> extraHeaders, final String data) {
        Logger.d("callJavascriptReturnData. url=" + url + ", " + data);
        webView.post(new Runnable() {
            @Override
            public void run() {
                // JSONObject.quote wraps data in double quotes and escapes it, so the page
                // receives it as one string literal; a"b arrives as "a\"b".
                webView.evaluateJavascript("javascript:setReturnData(" + JSONObject.quote(data) + ");", null);
            }
        });
    }

    @SuppressLint("NewApi")
    public static void callJavascriptSetData(final Activity activity, final WebView webView, final String jsonStr) {
        Logger.d("callJavascriptSetData. jsonStr=" + jsonStr);
        webView.post(new Runnable() {
            @Override
            public void run() {
                // The page receives the JSON text as a quoted string, not as an object, and must
                // parse it itself.
                webView.evaluateJavascript("javascript:setData(" + JSONObject.quote(jsonStr) + ");", null);
            }
        });
    }

    @SuppressLint("NewApi")
    public static void callJavascriptSetSticky(final WebView webView) {
        Logger.d("callJavascriptSetSticky. android");
        webView.post(new Runnable() {
            @Override
            public void run() {
                webView.evaluateJavascript("javascript:setSticky();", null);
            }
        });
    }

    /**
     * The caller must set all three public fields before the listener is handed to a permission
     * request, because both callbacks dereference them.
     */
    static class LocationPermissionListener implements PermissionListener {
        public GpsTracker gpsTracker;
        public Map extraHeaders;
        public WebView webView;

        @Override
        public void onPermissionGranted() {
            // Refreshes the fix before reading it; the coordinates are passed longitude first,
            // then latitude.
            gpsTracker.getLocation();
            webView.loadUrl("javascript:setLocation(" + gpsTracker.getLongitude() + ", " + gpsTracker.getLatitude() +")", extraHeaders);
        }

        @Override
        public void onPermissionDenied(List<String> deniedPermissions) {
            for(int i=0;i<deniedPermissions.size();i++){
                Logger.d("deniedPermissions="+deniedPermissions.get(i));
            }
            // On denial the page gets the quoted strings 'null', not the JavaScript null value.
            webView.loadUrl("javascript:setLocation(" + "'null', 'null')", extraHeaders);
        }
    }
}

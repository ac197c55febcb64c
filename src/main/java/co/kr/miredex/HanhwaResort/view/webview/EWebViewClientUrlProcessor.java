/*
 * Handles the special URLs and app links a page in the WebView can trigger: internal navigation
 * commands, close and back requests, logout, Android intent links and payment-app links. It also
 * returns profile, contact and login results to the page through the page's JavaScript functions.
 * Most handlers return true once they have dealt with the URL. Navigation goes through
 * CommandManager and WebViewActivity, and CommandManager also encrypts and decrypts payloads. The
 * only shared state is the two static timestamps that throttle repeated close and back requests.
 */
package co.kr.miredex.HanhwaResort.view.webview;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.Base64;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

import co.kr.miredex.HanhwaResort.activity.WebViewActivity;
import co.kr.miredex.HanhwaResort.common.CommandManager;
import co.kr.miredex.HanhwaResort.config.Constants;
import co.kr.miredex.HanhwaResort.config.UrlFactory;
import co.kr.miredex.HanhwaResort.util.GlobalUtil;
import co.kr.miredex.HanhwaResort.util.TimeUtil;

import com.orhanobut.logger.Logger;

import java.net.URISyntaxException;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

/**
 * WebViewClient의 페이지에 따른 별도 URL설정
 */
public class EWebViewClientUrlProcessor {
    /**
     * Holds the time of the last handled back request. processPrev passes it to TimeUtil.passTime
     * with a 1000 ms window and refreshes it only after handling a request.
     */
    public static long lastPrevTime = System.currentTimeMillis();
    /**
     * Plays the same role for processClose.
     */
    public static long lastCloseTime = System.currentTimeMillis();

    /**
     * Opens the store page for the ISP app or the bank-transfer app when scheme matches either
     * one, ignoring case, and returns true. Any other scheme returns false, so the caller can try
     * another fallback.
     */
    public static boolean openPaymentAppMarket(Activity activity, String scheme) {
        if (PaymentScheme.ISP.equalsIgnoreCase(scheme)) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+ PaymentScheme.PACKAGE_ISP)));
            return true;
        } else if (PaymentScheme.BANKPAY.equalsIgnoreCase(scheme)) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+ PaymentScheme.PACKAGE_BANKPAY)));
            return true;
        }
        return false;
    }

    /**
     * Decrypts url through CommandManager into JSON holding url, charset and data, then opens url
     * in an outside browser with data turned into a query string. For data {"a":"1","b":"2"} the
     * result is url?a=1&b=2&, trailing ampersand included, with key order taken from the
     * JSONObject iterator. Any failure, such as a missing charset or a value that is not a string,
     * is printed and ignored.
     */
    public static void openJsonUrl(Activity activity, WebView webView, String url) {
        Logger.d("handleOpenJson=" + url);
        try {
            String jsonUrl = url;
            String jsonData = CommandManager.getInstance().decrypt(jsonUrl);

            JSONObject json = new JSONObject(jsonData);
            if (!json.isNull("url") && !json.isNull("data")) {
                String openUrl = json.getString("url");
                String charset = json.getString("charset");
                JSONObject data = json.getJSONObject("data");
                Iterator<String> iter = data.keys();

                String postData = "";
                while (iter.hasNext()) {
                    String key = iter.next();
                    String value = (String) data.get(key);
                    postData += key + "=" + value + "&";
                }
                Logger.d("postData=" + postData);
                GlobalUtil.openToBrowser(activity, openUrl + "?" + postData);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A url containing google.com gets a fixed short agent string, and every other url gets the
     * caller's userAgent back. The setting is therefore reapplied on each call.
     */
    public static void setUserAgent(Activity activity, WebView webView, String url, String userAgent) {
        if (url.contains("google.com")) {
            WebSettings webSettings = webView.getSettings();
            webSettings.setUserAgentString("Mozilla/5.0 Google");
        } else {
            WebSettings webSettings = webView.getSettings();
            webSettings.setUserAgentString(userAgent);
        }
    }

    /**
     * Opens the store page for the id query parameter, e.g. ...?id=com.example.app. With no id or
     * an empty id nothing starts, but true is still returned.
     */
    public static boolean handleMarketId(Activity activity, WebView webView, String url) {
        Uri uri = Uri.parse(url);
        String id = uri.getQueryParameter("id");
        if(id != null&&!id.equals("")){
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id="+id)));
        }
        return true;
    }

    /**
     * Parses an intent: URL and launches it as a browsable intent. Clearing the component and
     * selector means the link cannot name a specific target class and is resolved only by its
     * action, data and category. Parse errors and a missing target are logged, and the method
     * returns true in every case.
     */
    public static boolean startIntentUrl(Activity activity, WebView webView, String url) {
        try {
            Intent intent = Intent.parseUri(url,
                    Intent.URI_INTENT_SCHEME);
            if (intent != null) {
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setComponent(null);
                intent.setSelector(null);
                activity.startActivity(intent);
            }
        } catch (URISyntaxException | ActivityNotFoundException e) {
            Logger.d(Log.getStackTraceString(e));
        }
        return true;
    }

    /**
     * Sends everything after the first '?' to WebViewActivity.returnActivity, or null when the url
     * has no '?'. The timestamp is updated even when the host is not a WebViewActivity.
     */
    public static void processClose(Activity activity, WebView webView, String url) {
        if (TimeUtil.passTime(lastCloseTime, 1000)) {
            String data = null;
            if (url.indexOf('?') > -1) {
                data = url.substring(url.indexOf('?') + 1);
            }
            Logger.d("processClose. data=" + data);
            if (activity instanceof WebViewActivity) {
                WebViewActivity webViewActivity = (WebViewActivity) activity;
                webViewActivity.returnActivity(data);
            }
            lastCloseTime = System.currentTimeMillis();
        }
    }

    /**
     * Parses the query of an internal command URL. The url parameter is a URL-safe Base64 path or
     * address, new=Y opens a new WebView screen, close=Y also finishes the current one, d is
     * passed on as data and top as an integer. Returns true in every case, including when parsing
     * fails.
     */
    public static boolean processInternalUrl(Activity activity, WebView webView, String url) {

        try {
            // With no '?' in url, indexOf gives -1, so the whole url is parsed as the query.
            String params = url.substring(url.indexOf('?') + 1);
            Map<String, String> paramMap = GlobalUtil.getQueryString(params);

            boolean close = (paramMap.containsKey("close") && paramMap.get("close").equals("Y") ? true : false);
            boolean newPage = (paramMap.containsKey("new") && paramMap.get("new").equals("Y") ? true : false);
            String data = (paramMap.containsKey("d") ? paramMap.get("d") : null);
            // A top value that is not numeric throws here, and the catch below then skips the
            // navigation.
            int top = (paramMap.containsKey("top") ? Integer.valueOf(paramMap.get("top")) : -1);

            Logger.d("processInternalUrl. new=" + newPage + ", close=" + close + ", data=" + data + ", top=" + top);

            if (paramMap.containsKey("url")) {
                String gourl = paramMap.get("url");
                if (GlobalUtil.isExist(gourl)) {
                    // Maps the URL-safe Base64 alphabet back to the standard one, turning '-' into
                    // '+' and '_' into '/'.
                    String newBxml2 = gourl.replaceAll("-", "+").replaceAll("_", "/");
                    byte[] decoded = Base64.decode(newBxml2.getBytes(), Base64.DEFAULT);

                    gourl = new String(decoded, "UTF-8");
                    if (!gourl.startsWith("http")) {

                        // Joins a relative path to Constants.HOST, so a decoded '/main' becomes
                        // HOST + '/main'.
                        gourl = Constants.HOST + gourl;

                    }

                    Logger.d("gourl=" + gourl);

                    if (newPage) {
                        CommandManager.getInstance().goToNewWebViewActivity(
                                activity, gourl, data, top);
                    } else {
                        CommandManager.getInstance()
                                .goToWebViewActivity(activity, gourl, data, top);
                    }

                    // The current screen closes only when new=Y and close=Y are both set and it is
                    // a WebViewActivity whose isNew() is true. By this point the next screen has
                    // already been started.
                    if(newPage && close && activity instanceof WebViewActivity &&((WebViewActivity) activity).isNew()){
                        activity.finish();
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Builds JSON from snsType, every profile entry and, when present, a nested terms object. It
     * encrypts the JSON with CommandManager and passes the result to the page's profile-sync
     * function.
     */
    public static void processKakaoSyncProfile(final WebView webView, final Map extraHeaders, final String snsType, final Map profile, final Map terms) {
        try {
            JSONObject json = new JSONObject();
            json.put("snsType", snsType);

            if (profile != null) {
                Set<String> userInfoSet = profile.keySet();
                for (String key : userInfoSet) {
                    json.put(key, profile.get(key));
                }
            }

            // An empty terms map leaves the terms key out of the JSON. Any exception in this block
            // reaches the catch, which sends the error call instead.
            if (terms.size() > 0) {
                JSONObject termObject = new JSONObject();
                Set<String> termSet = terms.keySet();
                for (String key : termSet) {
                    termObject.put(key, terms.get(key));
                }
                json.put("terms", termObject);
            }

            final String jsonStr = json.toString();
            String jsonEnStr = CommandManager.getInstance().encrypt(jsonStr);
            Logger.d("jsonEnStr=" + jsonEnStr);
            webView.loadUrl("javascript:setKakaoSyncProfile('" + jsonEnStr + "')", extraHeaders);
        } catch (Exception e) {
            e.printStackTrace();
            // The page gets a reply even on failure, with "null" in place of the encrypted
            // profile.
            sendKakaoSyncError(webView, extraHeaders);
        }
    }

    public static void sendKakaoSyncError(WebView webView, Map extraHeaders) {
        Logger.d("processSnsLoginError");
        webView.loadUrl("javascript:setKakaoSyncProfile(\"null\")", extraHeaders);
    }

    /**
     * Takes the text after "retUrl=", logs out through CommandManager, and then loads that
     * address, joined to Constants.HOST when it does not start with http. When there is no retUrl
     * it loads UrlFactory.URL_LOGIN. With isTwitterLogin set, the WebView is left alone and false
     * is returned.
     */
    public static boolean processLogout(Activity activity, WebView webView, String url, boolean isTwitterLogin, Map extraHeaders) {
        String retUrl = "";
        if (url.contains("retUrl")) {
            // Adds the length of "retUrl" plus 2 to skip the '?' and "retUrl=", so x?retUrl=/main
            // gives /main.
            retUrl = url.substring(url.indexOf('?') + (("retUrl").length()+2));
            Logger.d("csrhanwharesort://logout retUrl = " + retUrl);
        }

        CommandManager.getInstance().logouted(activity);

        if (!isTwitterLogin) {
            if (GlobalUtil.isExist(retUrl)) {
                if (!retUrl.startsWith("http")) {
                    webView.loadUrl(Constants.HOST + retUrl, extraHeaders);
                } else {
                    webView.loadUrl(retUrl, extraHeaders);
                }

            } else {
                webView.loadUrl(UrlFactory.URL_LOGIN, extraHeaders);
            }
            return true;
        }
        return false;
    }

    /**
     * Starts a plain VIEW intent for the data part of an intent: URL. If no app can take it, the
     * fallbacks apply in turn: an ISP link shows an install-or-cancel dialog, a known payment
     * scheme opens its store page, and any other intent that names a package opens that package's
     * store page. Returns false when the URL cannot be parsed or no fallback applies.
     */
    public static boolean handleIntentScheme(Activity activity,WebView webView, String url) {
        Intent intent = null;

        try {
            intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
            Uri uri = Uri.parse(intent.getDataString());
            activity.startActivity(new Intent(Intent.ACTION_VIEW,uri));
            // After a successful hand-off to the ISP app, the current screen is finished.
            if (url.startsWith(PaymentScheme.ISP + "://")) {
                activity.finish();
            }
            return true;
        } catch (URISyntaxException e) {} catch (ActivityNotFoundException e) {
            if (intent == null) {
                return false;
            }

            if (url.startsWith(PaymentScheme.ISP + "://")) {
                // 모바일 ISP 설치
                Dialog isp_pay = new AlertDialog.Builder(activity).setIcon(android.R.drawable.ic_dialog_alert)
                        .setTitle("알림")
                        .setMessage("모바일 ISP 어플리케이션이 설치되어 있지 않습니다. \n 설치를 눌러 진행 해 주십시요.\n 취소를 누르면 결제가 취소 됩니다.")
                        .setPositiveButton("설치",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        webView.loadUrl("http://mobile.vpay.co.kr/jsp/MISP/andown.jsp");
                                        activity.finish();
                                    }
                                })
                        .setNegativeButton("취소",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        Toast.makeText(activity, "(-1)결제를 취소 하였습니다.", Toast.LENGTH_SHORT).show();
                                        activity.finish();
                                    }
                                }).create();

                // Blanks the WebView before the dialog shows. Both dialog buttons finish the
                // activity: one after loading the installer page, the other after a cancel toast.
                webView.loadData("<html><body></body></html>", "text/html", "euc-kr");
                isp_pay.show();
                return true;

            } else if (openPaymentAppMarket(activity, intent.getScheme())) {
                return true;
            } else if (intent != null) {
                String packagename = intent.getPackage();
                if (packagename != null) {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+packagename)));
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Opens the data part of an intent: URL with a VIEW intent. If that throws, including when no
     * app can handle it, the url is parsed again and the store page for its package is opened.
     * Both failures are only printed, and true is always returned.
     */
    public static boolean openIntentDataUrl(Activity activity, WebView webView, String url) {
        try {
            Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
            String redirectUrl = intent.getDataString();
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(redirectUrl));
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            try {
                Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                String packageId = intent.getPackage();

                intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("market://details?id=" + packageId));
                activity.startActivity(intent);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
        return true;
    }

    /**
     * Within the throttle, a url with a query hands the query back through returnActivity, while a
     * url without '?' acts like the back button. When the url has a query but the host is not a
     * WebViewActivity, nothing happens, yet the timestamp is still updated.
     */
    public static void processPrev(Activity activity, WebView webView, String url) {

        if (TimeUtil.passTime(lastPrevTime, 1000)) {
            String data = null;
            if (url.indexOf('?') > -1) {
                data = url.substring(url.indexOf('?') + 1);
            }
            Logger.d("processPrev. data=" + data);
            if (data != null) {
                if (activity instanceof WebViewActivity) {
                    WebViewActivity webViewActivity = (WebViewActivity) activity;
                    webViewActivity.returnActivity(data);
                }
            } else {
                activity.onBackPressed();
            }
            lastPrevTime = System.currentTimeMillis();
        }
    }

    /**
     * Works like the profile-sync method without terms. snsType and every userInfo entry go into
     * JSON, which is encrypted and passed to the page's setSnsUserProfile, and sendSnsLoginError
     * is the failure reply.
     */
    public static void processSnsUserProfile(final WebView webView, final Map extraHeaders, final String snsType, final Map userInfo) {
        try {
            JSONObject json = new JSONObject();
            json.put("snsType", snsType);

            if (userInfo != null) {
                Set<String> userInfoSet = userInfo.keySet();
                for (String key : userInfoSet) {
                    json.put(key, userInfo.get(key));
                }
            }

            final String jsonStr = json.toString();
            String jsonEnStr = CommandManager.getInstance().encrypt(jsonStr);
            Logger.d("jsonEnStr=" + jsonEnStr);
            webView.loadUrl("javascript:setSnsUserProfile('" + jsonEnStr + "')", extraHeaders);

        } catch (Exception e) {
            e.printStackTrace();
            sendSnsLoginError(webView, extraHeaders);
        }
    }
    /**
     * Tells the page the login failed by calling setSnsUserProfile with the string "null" in place
     * of an encrypted profile.
     */
    public static void sendSnsLoginError(WebView webView, Map extraHeaders) {
        Logger.d("processSnsLoginError");
        webView.loadUrl("javascript:setSnsUserProfile(\"null\")", extraHeaders);
    }

    /**
     * Passes result to setSnsUnlink as a bare true or false literal.
     */
    public static void processSnsUnlink(WebView webView, Map extraHeaders, boolean result) {
        Logger.d("processSnsLoginError");
        webView.loadUrl("javascript:setSnsUnlink(" + result + ")", extraHeaders);
    }

    /**
     * JSONObject.quote escapes name and phone and wraps each in double quotes, so quotes or line
     * breaks in them still give valid JavaScript. The call is posted to the WebView's thread.
     */
    public static void processContact(final String name, final String phone, final WebView webView, final Map<String, String> extraHeaders) {
        Logger.d("processContact");
        Logger.d("processContact. name=" + name + ", phone=" + phone);
        webView.post(new Runnable() {
            @Override
            public void run() {
                webView.evaluateJavascript("javascript:setContact(" + JSONObject.quote(name) + ", " + JSONObject.quote(phone) + ");", null);
            }
        });
    }
}

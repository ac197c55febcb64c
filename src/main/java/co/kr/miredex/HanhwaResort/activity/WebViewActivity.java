/*
 * Shows the app's web pages in one WebView and surrounds them with native parts: a top bar and a
 * bottom tab bar that move by changing their margins, a loading image, script bridges,
 * file-chooser, contact and download handling, an exit dialog and a 30-minute session timer.
 * onCreate checks the launch intent, configures the WebView and then opens gourl. onNewIntent
 * repeats the same URL checks for later intents, and most navigations go through the web view
 * client's shouldOverrideUrlLoading. Push launches accept only http(s) URLs on the app host, and
 * when the WebView has no page yet they load the main page first and the target afterwards on
 * timers. Secondary pages (isNew) hand data to the page beneath them through the static
 * returnData, which the root page delivers on resume.
 */
package co.kr.miredex.HanhwaResort.activity;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.activity.EdgeToEdge;
import androidx.core.view.WindowCompat;

import co.kr.miredex.HanhwaResort.App;
import co.kr.miredex.HanhwaResort.common.CommandManager;
import co.kr.miredex.HanhwaResort.common.SmsReceiverHandler;
import co.kr.miredex.HanhwaResort.common.User;
import co.kr.miredex.HanhwaResort.config.Constants;
import co.kr.miredex.HanhwaResort.config.UrlFactory;
import co.kr.miredex.HanhwaResort.pay.CnsPayBridge;
import co.kr.miredex.HanhwaResort.sns.SnsManager;
import co.kr.miredex.HanhwaResort.util.ContactUtil;
import co.kr.miredex.HanhwaResort.util.Exiter;
import co.kr.miredex.HanhwaResort.util.GlobalUtil;
import co.kr.miredex.HanhwaResort.util.SizeUtils;
import co.kr.miredex.HanhwaResort.util.ViewUtils;
import co.kr.miredex.HanhwaResort.view.SlideDialog;
import co.kr.miredex.HanhwaResort.view.webview.AdbrixInterface;
import co.kr.miredex.HanhwaResort.view.webview.EWebChromeClient;
import co.kr.miredex.HanhwaResort.view.webview.EWebViewClient;
import co.kr.miredex.HanhwaResort.view.webview.EWebViewClientFinishProcessor;
import co.kr.miredex.HanhwaResort.view.webview.EWebViewClientUrlProcessor;
import co.kr.miredex.HanhwaResort.view.webview.FBPushJavascriptBridege;
import co.kr.miredex.HanhwaResort.view.webview.WebViewJavascriptBridge;

import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.normal.TedPermission;
import com.orhanobut.logger.Logger;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;
import java.util.Map;

/**
 * Single-WebView screen built on the auto-login base activity, which calls onAutoLoginChecked
 * after a login check so the current page can be reloaded.
 */
public class WebViewActivity extends AutoLoginBaseActivity{

    private WebView webView;
    /**
     * Main navigation path: gotoUrl, the tab buttons and deep links all pass URLs to its
     * shouldOverrideUrlLoading instead of calling webView.loadUrl, so the client's URL rules apply
     * to them.
     */
    private EWebViewClient webViewClient;
    /**
     * Holds the pending file-chooser callbacks that onActivityResult completes and then sets to
     * null.
     */
    private EWebChromeClient webChromeClient;
    private WebViewJavascriptBridge javascriptBridge;
    /**
     * Exposed to page scripts. onBackPressed asks it first whether a payment page is open.
     */
    private CnsPayBridge cnsPayBridge;

    // 탑 메뉴 참조
    private Button backButton;
    private Button closeButton;
    /**
     * setTopMenu toggles the visibility of child 0 and child 1, and the whole bar is shown or
     * hidden by animating its bottom margin.
     */
    private RelativeLayout topMenuLayout;

    // 하단메뉴 참조
    private LinearLayout bottomMenuLayout;
    private Button homeButton;
    private Button calendarButton;
    private Button storygramButton;
    private Button myInfoButton;

    /**
     * progressBar is used while the loading image is gone and splashProgressBar while it is
     * visible. setProgressBar updates both bars without changing their visibility.
     */
    private ProgressBar progressBar;
    private ProgressBar splashProgressBar;
    private ImageView loadingImage;

    /**
     * Static image that must be set before this activity starts. Outside push launches, onCreate
     * treats null as "not started from the intro" and redirects there. showLoadingImage draws it
     * on the loading image.
     */
    public static Bitmap fromBitmap;

    /**
     * True for a secondary page. Such a page shows no loading image, ignores setBottomMenu and
     * callReturnData, and back or close finish the activity.
     */
    private boolean isNew = false;
    /**
     * Static, so it is shared by every instance. returnActivity stores a value, and the next
     * instance with isNew false that resumes passes it to its page and sets it back to null.
     */
    public static String returnData;
    /**
     * Set just before a navigation caused by a new intent, so the next onAutoLoginChecked returns
     * without reloading over that page. That callback clears it, and so does the end of onCreate.
     */
    private boolean skipNextReload = false;

    /**
     * Intent extra "d". When it is non-null, the back and close buttons and a history-less back on
     * a secondary page call returnActivity with an empty string instead of a plain back or finish.
     */
    private String headData = null;

    /**
     * Holds only the session timeout task, so removeCallbacks in checkSession affects nothing
     * else.
     */
    private Handler handler = new Handler();
    private Runnable sessionTimeoutTask = new Runnable() {
        @Override
        public void run() {
            onSessionTimeout();
        }
    };

    /**
     * Last value given to setBottomMenu, where -2 means hidden. Because it starts at -2, the first
     * call with any other value shows the menu.
     */
    private int bottomMenuState = -2;

    /**
     * Stops a second exit dialog from opening while one is shown. Each of the dialog's three
     * callbacks resets it.
     */
    private boolean isShowOutAlert = false;

    /**
     * Sets up the screen from the intent. It may finish early for a missing intro image or an
     * unusable URL. Otherwise it wires views, bridges and settings and then opens gourl.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme has to be applied before super.onCreate so the window is built with it.
        setTheme(co.kr.miredex.HanhwaResort.R.style.AppTheme);
        super.onCreate(savedInstanceState);

        // Content is drawn behind the system bars, so the layout must handle the insets itself.
        EdgeToEdge.enable(this);
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);

        setContentView(co.kr.miredex.HanhwaResort.R.layout.activity_web_view);

        Logger.d("WebViewActivity. onCreate");

        // fromSource is read first because both the push checks below and showLoadingImage's intro
        // branch depend on it.
        fromSource = getIntent().getStringExtra("from");
        Logger.d("WebViewActivity. from=" + fromSource);

        Logger.d("WebViewActivity. fromBitmap=" + (fromBitmap != null ? "available" : "null"));

        // BelnoVex 딥링크로 시작된 경우 체크
        boolean isFromPush = "PushNotification".equals(fromSource);
        Logger.d("WebViewActivity. isFromPush=" + isFromPush);

        // 푸시에서 온 경우가 아니면서 fromBitmap도 없으면 인트로에서 와야하는 경우
        if(fromBitmap == null && !isFromPush) {
            // Without the intro image and not from a push: finish, then bring up the intro with
            // CLEAR_TOP|SINGLE_TOP, so an existing intro instance is reused instead of stacked,
            // with no transition. The return skips all remaining setup.
            finish();
            Intent intent = new Intent(this, IntroActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
            overridePendingTransition(0,0);
            return;
        }

        String gourl = getIntent().getStringExtra("gourl");
        String deepLinkUrl = getIntent().getStringExtra("deepLinkUrl");

        Logger.d("WebViewActivity. gourl=" + gourl);

        // URL 체크는 푸시 여부 상관없이 동일하고, 푸시의 URL은 앱 호스트일 때만 연다
        if(!GlobalUtil.isExist(gourl) || (isFromPush && !isAppHostUrl(gourl))) {
            Logger.d("WebViewActivity. finish");
            finish();
            return;
        }

        headData = getIntent().getStringExtra("d");
        isNew =  getIntent().getBooleanExtra("isNew", false);

        // The SNS manager is bound to this activity only on root pages. Secondary pages keep the
        // existing binding.
        if(!isNew) SnsManager.getInstance().create(this);

        // The default of -1 makes setTopMenu hide the top bar.
        int topMenu = getIntent().getIntExtra("topMenu", -1);

        progressBar = findViewById(co.kr.miredex.HanhwaResort.R.id.progress_bar);
        splashProgressBar = findViewById(co.kr.miredex.HanhwaResort.R.id.splash_progress_bar);
        loadingImage = findViewById(co.kr.miredex.HanhwaResort.R.id.loadingImg);

        // 신규페이지인 경우 로딩을 사용하지 않는다.
        if(isNew || isFromPush) {
            // Secondary pages and push launches drop the loading image at once. Other launches
            // show it, with the intro bitmap when fromSource names the intro.
            hideLoadingImage();
        } else {
            showLoadingImage();
        }

        topMenuLayout = findViewById(co.kr.miredex.HanhwaResort.R.id.ly_navi);

        backButton = findViewById(co.kr.miredex.HanhwaResort.R.id.btn_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With headData the page is returned with an empty value. Otherwise this is the
                // same as the system back: payment page, then web history, then the exit handling.
                if(headData != null) {
                    returnActivity("");
                } else {
                    onBackPressed();
                }
            }
        });

        closeButton = findViewById(co.kr.miredex.HanhwaResort.R.id.btn_close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the back button, close never steps back in web history. It leaves the
                // activity right away.
                if(headData != null) {
                    returnActivity("");
                } else {
                    finish();
                    onActivityFinish();
                }
            }
        });

        webView = findViewById(co.kr.miredex.HanhwaResort.R.id.mainWebView);
        // The client is given the top bar and the WebView's default user agent before any
        // user-agent override further down.
        webViewClient = new EWebViewClient(this
                , topMenuLayout
                , isNew
                , webView.getSettings().getUserAgentString());
        webView.setWebViewClient(webViewClient);
        webChromeClient = new EWebChromeClient(this);
        webView.setWebChromeClient(webChromeClient);
        javascriptBridge = new WebViewJavascriptBridge(this);
        cnsPayBridge = new CnsPayBridge();
        // Page JavaScript reaches these objects as window.Android, window.isdlpshown,
        // window.adbrix and window.FingerBridge. Renaming one breaks the calls that use that name.
        webView.addJavascriptInterface(javascriptBridge, "Android");
        webView.addJavascriptInterface(cnsPayBridge, "isdlpshown");
        webView.addJavascriptInterface(new AdbrixInterface(), "adbrix");
        webView.addJavascriptInterface(new FBPushJavascriptBridege(this), "FingerBridge");
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(final String url, String userAgent, final String contentDisposition,
                                        final String mimeType, long contentLength) {
                Logger.d("download url=" + url);

                // From Android 10 on, the download is queued at once with no runtime request.
                // Older versions ask for WRITE_EXTERNAL_STORAGE first, and a refusal is only
                // logged, so nothing is downloaded.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    startDownload(url, contentDisposition, mimeType);
                    return;
                }

                TedPermission.create()
                        .setPermissionListener(new PermissionListener() {
                            @Override
                            public void onPermissionGranted() {
                                startDownload(url, contentDisposition, mimeType);
                            }

                            @Override
                            public void onPermissionDenied(List<String> deniedPermissions) {
                                for(int i = 0; i<deniedPermissions.size(); i++){
                                    Logger.d("deniedPermissions="+deniedPermissions.get(i));
                                }
                            }
                        })
                        .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .check();

            }
        });

        WebSettings setting = webView.getSettings();
        setting.setJavaScriptEnabled(true);
        setting.setDomStorageEnabled(true);
        // Compatibility mode lets some insecure subresources load on https pages instead of
        // blocking all of them.
        setting.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        setting.setJavaScriptCanOpenWindowsAutomatically(true);
        CookieManager cm = CookieManager.getInstance();
        cm.setAcceptCookie(true);
        // Third-party cookies are allowed for this WebView only, which embedded pages such as
        // payment frames may rely on.
        cm.setAcceptThirdPartyCookies(webView, true);

        setting.setCacheMode(WebSettings.LOAD_DEFAULT);

        setting.setLoadsImagesAutomatically(true);

        setting.setBuiltInZoomControls(true);//줌있게
        setting.setSupportZoom(true);//줌있게

        // 신규창으로 실행될 프레임여부 지정
        setting.setSupportMultipleWindows(true);
        // With setSupportMultipleWindows on, window.open and target=_blank go to the chrome client
        // instead of replacing the current page. Wide viewport with overview mode zooms pages
        // without a viewport tag out to fit the width.
        setting.setLoadWithOverviewMode(true);
        setting.setUseWideViewPort(true);

        Uri data = getIntent().getData();
        if (data != null) {
            String url = data.toString();
            if (url.startsWith("csrhanwharesort://")) {
                String path = url.substring(18);
                if (isAppHostUrl(path)) {
                    webView.loadUrl(path);
                }
            }
        }

        // The user agent setting stays on the WebView, so after a login URL every later page also
        // loads with this fixed string.
        if(gourl.startsWith(UrlFactory.URL_LOGIN)) setting.setUserAgentString("Mozilla/5.0 Google");

        // 초기 진입 URL 처리
        handleInitialDeepLink(gourl);

        // Cleared so that the first auto-login check after creation may reload the page.
        skipNextReload = false;

        // The tab buttons are bound here, before anything can call setBottomMenu, which uses them.
        initBottomMenu();
        setTopMenu(topMenu);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();

        Logger.d("onResume. " + webView.getUrl());

        // Delivers to this page any value a secondary page left in returnData.
        callReturnData();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Writes the in-memory cookies to storage, so the web session is kept if the process is
        // killed while paused.
        CookieManager.getInstance().flush();
    }

    @Override
    public void onStop() {
        super.onStop();
        try {
            // Stops a media stream the page stored on window.localStream, if there is one. Errors
            // are only printed.
            webView.evaluateJavascript("if(window.localStream){window.localStream.stop();}", null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clients and bridges are released before the WebView, and each field is set to null. The
        // delayed navigation runnables check these fields and do nothing once they are null.
        SmsReceiverHandler.unregisterSmsReceiver(this);

        if(webViewClient != null) webViewClient.destroy();
        webViewClient = null;

        if(webChromeClient != null) webChromeClient.destroy();
        webChromeClient = null;

        if(javascriptBridge != null) javascriptBridge.destroy();
        javascriptBridge = null;

        if(cnsPayBridge != null) cnsPayBridge.destroy();
        cnsPayBridge = null;

        if(webView != null) webView.destroy();
        webView = null;
    }

    /**
     * Handles an intent for an existing instance. A custom-scheme URI is loaded directly if it is
     * on the app host. Otherwise gourl is checked with the same rule as onCreate, and push
     * deep-link extras are handled afterwards.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        Logger.d("onNewIntent");

        Uri data = intent.getData();
        if (data != null) {
            String url = data.toString();
            Logger.d("WebViewActivity.onNewIntent.csraquaplanet:// = " + url);
            if (url.startsWith("csrhanwharesort://")) {
                String path = url.substring(18);
                if (isAppHostUrl(path)) {
                    // Set before loading, so the auto-login check that follows this new intent
                    // does not reload over the new page.
                    skipNextReload = true;
                    webView.loadUrl(path);
                }
            }
        } else {
            String gourl = intent.getStringExtra("gourl");
            int topMenuIdx = intent.getIntExtra("topMenu", -1);

            Logger.d("WebViewActivity.onNewIntent gourl=" + gourl + ", topMenuIdx=" + topMenuIdx);

            // A non-push intent opens any non-empty gourl, and a push opens only app-host URLs.
            // handleDeepLinkIntent runs even when gourl was rejected here.
            if(GlobalUtil.isExist(gourl) && (!"PushNotification".equals(intent.getStringExtra("from")) || isAppHostUrl(gourl))) {
                setTopMenu(topMenuIdx);

                skipNextReload = true;
                webViewClient.shouldOverrideUrlLoading(webView, gourl);
            }

            // BelnoVex 딥링크 처리
            handleDeepLinkIntent(intent);

        }
    }

    private void onActivityFinish() {
    }

    static boolean isAppHostUrl(String url) {
        Uri target = Uri.parse(url);
        String scheme = target.getScheme();
        String host = target.getHost();
        String appHost = Uri.parse(Constants.HOST).getHost();
        return host != null && appHost != null
                && ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))
                && host.equalsIgnoreCase(appHost);
    }

    @Override
    public void onBackPressed() {

        // The checks run in a fixed order: an open payment page is closed first, then web history
        // is used, and only when there is no history does the activity close or offer to exit.
        if (cnsPayBridge.isCnsPayPage()) {

            cnsPayBridge.close(webView);

        } else if (!webView.canGoBack()) {

            // A secondary page with no history returns to its caller, with an empty value when
            // headData is set.
            if (isNew)
            {
                if (headData != null) {
                    returnActivity("");
                } else {
                    finish();
                    onActivityFinish();
                }
            }
            else
            {
                // Root page with no history: the exit dialog opens once, with an image and link
                // read from preferences, and its button is shown only when a link is stored. The
                // button opens the link, close just dismisses the dialog, and the back key inside
                // it exits the app.
                if(!isShowOutAlert){
                    isShowOutAlert = true;

                    String url = GlobalUtil.getPrefString(App.getGlobalApplicationContext(), "PREF_EXIT_IMAGE");
                    String link = GlobalUtil.getPrefString(App.getGlobalApplicationContext(), "PREF_EXIT_LINK");
                    Logger.d("onBackPressed imgUrl=" + url + ", link=" + link);

                    SlideDialog
                            .createMireDexExit(this)
                            .setCancelable(false)
                            .setUseBackKey(true)
                            .setImageUrl(url)
                            .setVisibleButton(link == null ? false : true)
                            .setBg(findViewById(co.kr.miredex.HanhwaResort.R.id.alertContainer))
                            .setHandler(new SlideDialog.OnListener() {
                                @Override
                                public void onClick() {
                                    Logger.d("SlideDialog. onClick");
                                    CommandManager.getInstance().goToWebViewActivity(WebViewActivity.this, link);
                                    isShowOutAlert = false;
                                }

                                @Override
                                public void onClose() {
                                    Logger.d("SlideDialog. onClose");
                                    isShowOutAlert = false;
                                }

                                @Override
                                public void onBackKey() {
                                    Logger.d("SlideDialog. onBackKey");
                                    Exiter.exit(WebViewActivity.this);
                                    isShowOutAlert = false;
                                }
                            }).show();
                }
            }

        } else {

            // Steps back one entry in web history.
            webView.goBack();

        }

    }

    /**
     * The SNS manager sees results first, and if onActivityResultReturn takes one, nothing else
     * runs, including super. After that come the file-chooser, camera and contact results, and
     * super.onActivityResult is called last.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        Logger.d("onActivityResult. requestCode=" + requestCode + ", resultCode=" + resultCode + ", intent=" + intent);

        if(SnsManager.getInstance().onActivityResultReturn(requestCode, resultCode, intent)) {
            Logger.d("requestCode=" + requestCode);
            return;
        }

        SnsManager.getInstance().onActivityResult(requestCode, resultCode, intent);

        // Single-Uri chooser: only a RESULT_OK reply is passed to the page, and the callback is
        // cleared after use so it is answered once.
        if(requestCode == EWebChromeClient.REQUEST_FILE) {
            if (resultCode == RESULT_OK) {
                if (webChromeClient.filePathCallbackNormal == null) {
                    return;
                }

                // resultCode is already RESULT_OK here, so the result is null only when no intent
                // came back.
                Uri result = (intent != null && resultCode == RESULT_OK) ? intent.getData() : null;

                webChromeClient.filePathCallbackNormal.onReceiveValue(result);
                webChromeClient.filePathCallbackNormal = null;
            }
        } else if(requestCode == EWebChromeClient.REQUEST_FILE_OR_CAMERA) {
            // The camera file is added to the gallery before the result code is checked.
            webChromeClient.addPicToGallery(webChromeClient.getCameraImageUri());
            if (resultCode == RESULT_OK) {
                if (webChromeClient.filePathCallbackLollipop == null) {
                    return;
                }

                // A camera capture returns no data Uri, so the camera output Uri is placed in a
                // new or existing intent for parseResult to read.
                if(intent == null) {
                    intent = new Intent();
                }

                if(intent.getData() == null) {
                    intent.setData(webChromeClient.getCameraImageUri());
                }

                webChromeClient.filePathCallbackLollipop.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, intent));
                webChromeClient.filePathCallbackLollipop = null;
            } else {
                // On cancel, both callbacks receive null and are cleared, so the page's file input
                // is answered rather than left waiting.
                if (webChromeClient.filePathCallbackLollipop != null) {
                    webChromeClient.filePathCallbackLollipop.onReceiveValue(null);
                    webChromeClient.filePathCallbackLollipop = null;
                }

                if (webChromeClient.filePathCallbackNormal != null) {
                    webChromeClient.filePathCallbackNormal.onReceiveValue(null);
                    webChromeClient.filePathCallbackNormal = null;
                }
            }
        } else if(requestCode == ContactUtil.REQUEST_CONTACT) {
            if(resultCode == RESULT_OK) {
                // The chosen contact's name and phone number are sent to the page with the
                // client's custom headers.
                Map<String, String> contact = ContactUtil.getSelectedContact(this, intent.getData());
                EWebViewClientUrlProcessor.processContact(contact.get("name"), contact.get("phone"), webView, webViewClient.getCustomHeaders());
            }
        }

        super.onActivityResult(requestCode, resultCode, intent);
    }

    /**
     * -1 hides the bar. 0 shows only child 0, 1 shows only child 1, and 2 shows both. Any other
     * value leaves the bar unchanged.
     */
    public void setTopMenu(int topMenuIdx) {
        if(topMenuIdx == -1) {
            hideTopMenu(300);
        } else if(topMenuIdx == 0) {
            topMenuLayout.getChildAt(0).setVisibility(View.VISIBLE);
            topMenuLayout.getChildAt(1).setVisibility(View.GONE);
            showTopMenu(300);
        } else if(topMenuIdx == 1) {
            topMenuLayout.getChildAt(0).setVisibility(View.GONE);
            topMenuLayout.getChildAt(1).setVisibility(View.VISIBLE);
            showTopMenu(300);
        } else if(topMenuIdx == 2) {
            topMenuLayout.getChildAt(0).setVisibility(View.VISIBLE);
            topMenuLayout.getChildAt(1).setVisibility(View.VISIBLE);
            showTopMenu(300);
        }
    }

    /**
     * Stores the data for the page beneath. A secondary page finishes, and a root page goes
     * through onBackPressed, which may step back in history or open the exit dialog instead of
     * leaving.
     */
    public void returnActivity(String data) {
        returnData = data;

        if(isNew) {
            finish();
            onActivityFinish();
        } else {
            onBackPressed();
        }
    }

    /**
     * Runs only on root pages. The stored value is passed to the page with the current URL and the
     * client's custom headers, then set to null so it is delivered once.
     */
    public void callReturnData() {
        if(isNew) return;

        Logger.d("callReturnData1. WebViewActivity.returnData=" + returnData);
        // 데이터 콜백.
        if(returnData != null) {
            Logger.d("callReturnData2. WebViewActivity.returnData=" + returnData);
            EWebViewClientFinishProcessor.callJavascriptReturnData(this
                    , webView
                    , webView.getUrl()
                    , webViewClient.getCustomHeaders()
                    , returnData);

            returnData = null;
        }
    }

    /**
     * -2 hides the menu unless it is already hidden. 1 to 4 select home, calendar, storygram or my
     * info, and 0 or values above 4 deselect all. -1 keeps the current selection. The menu is
     * shown only when leaving -2. For example, with state -2, calling 3 selects storygram and
     * shows the menu; calling 3 again only reselects.
     */
    public void setBottomMenu(int bottomMenuIdx) {
        if(isNew) return;

        if(bottomMenuIdx == -2) {
            if(bottomMenuState != bottomMenuIdx) {
                hideBottomMenu(300);
            }
        } else {
            if(bottomMenuIdx > -1) {
                homeButton.setSelected((bottomMenuIdx == 1) ? true : false);
                calendarButton.setSelected((bottomMenuIdx == 2) ? true : false);
                storygramButton.setSelected((bottomMenuIdx == 3) ? true : false);
                myInfoButton.setSelected((bottomMenuIdx == 4) ? true : false);

            }

            if(bottomMenuState == -2) {
                showBottomMenu(300);
            }
        }

        bottomMenuState = bottomMenuIdx;
    }

    public void setProgressBar(int progress) {
        progressBar.setProgress(progress);
        splashProgressBar.setProgress(progress);
        return;
    }

    public WebView getMainWebView() {
        return webView;
    }

    public CnsPayBridge getCnsPayBridge() {
        return cnsPayBridge;
    }

    /**
     * 브릿지로 세부 서비스 이동시 이동될 url을 지정한다.
     * @param url
     */
    public void gotoUrl(String url) {
        // Does nothing once onDestroy has set the client to null.
        if(webViewClient != null) {
            webViewClient.shouldOverrideUrlLoading(webView, url);
        }
    }

    public String getHeadData() {
        return headData;
    }

    /**
     * Intent extra "from", set in onCreate.
     */
    private String fromSource = null;

    /**
     * Only when fromSource contains "IntroActivity" is the intro bitmap shown full screen with the
     * splash bar. In every other case the image is just made visible with whatever it already
     * holds.
     */
    public void showLoadingImage() {
        Logger.d("showLoadingImage. " + fromSource);
        if(fromSource != null && fromSource.contains("IntroActivity")) {
            if(loadingImage != null) {
                enterImmersiveMode();
                loadingImage.setImageBitmap(fromBitmap);

                showProgressBar();
            }
        }

        if(loadingImage != null) {
            loadingImage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * True once hideLoadingImage has run at least once. Nothing sets it back to false.
     */
    public boolean isShowenLoadingImg(){
        return isShowenLoadingImg;
    }

    private boolean isShowenLoadingImg = false;
    /**
     * Restores the system bars that showLoadingImage may have hidden.
     */
    public void hideLoadingImage() {
        if(loadingImage != null) {
            showSystemUi();
            loadingImage.setVisibility(View.GONE);
            isShowenLoadingImg = true;
        }

        return;
    }

    /**
     * Chooses the bar that matches the loading image: the normal bar when the image is gone, the
     * splash bar when it is visible, with progress reset to 0. An INVISIBLE image starts neither
     * bar.
     */
    public void showProgressBar() {
        if(loadingImage.getVisibility() == View.GONE) {
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setProgress(0);
        }

        if(loadingImage.getVisibility() == View.VISIBLE) {
            splashProgressBar.setVisibility(View.VISIBLE);
            splashProgressBar.setProgress(0);
        }

        return;
    }

    public void hideProgressBar() {
        progressBar.setVisibility(View.GONE);
        splashProgressBar.setVisibility(View.GONE);
        return;
    }

    /**
     * Hides the bar by animating its bottom margin (ViewUtils index 3) from its current value to
     * getDPToPixel(-75) minus one pixel. For example, if that call returns -225, the target is
     * -226. setDuration(0) makes the move happen in a single update.
     */
    public void hideTopMenu(int duration) {
        Resources r = getResources();
        final int initValue = ViewUtils.getMargin(topMenuLayout, 3);

        ValueAnimator animation = ValueAnimator.ofInt(initValue, SizeUtils.getDPToPixel(-75F, r) - 1);
        animation.setDuration(0);

        // Setting interpolator according to what animation we want
        animation.setInterpolator(new AccelerateDecelerateInterpolator());

        animation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animation) {
                int animatedValue = (int) animation.getAnimatedValue();
                // We apply the incoming value to some property (e.g. height).
                ViewUtils.setMargin(topMenuLayout, 0, 0, 0, animatedValue);
                Logger.d("update alert  onAnimationUpdate = , animatedValue=" + animatedValue);
            }
        });

        animation.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                // Listeners are removed when the animation ends, so the finished animator keeps no
                // references.
                animator.removeAllListeners();
                Logger.d("update alert onAnimationEnd" + ViewUtils.getMargin(topMenuLayout, 3));
            }
        });

        animation.start();
    }

    /**
     * Brings the bottom margin back to 0 from wherever hideTopMenu left it, again in a single
     * update.
     */
    public void showTopMenu(int duration) {
        Resources r = getResources();
        int initValue = ViewUtils.getMargin(topMenuLayout, 3);

        ValueAnimator animation = ValueAnimator.ofInt(initValue, 0);
        animation.setDuration(0);

        animation.setInterpolator(new AccelerateDecelerateInterpolator());

        animation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animation) {
                int animatedValue = (int)animation.getAnimatedValue();
                // We apply the incoming value to some property (e.g. height).
                ViewUtils.setMargin(topMenuLayout, 0, 0, 0, animatedValue);
                Logger.d("update alert  onAnimationUpdate = " + ", animatedValue=" + animatedValue);
            }
        });

        animation.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                animator.removeAllListeners();
                Logger.d("update alert onAnimationEnd" + ViewUtils.getMargin(topMenuLayout, 3));
            }
        });

        animation.start();
    }

    /**
     * Each tab opens Constants.HOST plus one entry of URLS_FOR_BOTTOM_MENU (indices 0 to 3) and
     * marks itself selected (1 to 4). Calendar and my info require login first.
     */
    private void initBottomMenu() {
        bottomMenuLayout = findViewById(co.kr.miredex.HanhwaResort.R.id.bottom_menu_layout);
        homeButton = findViewById(co.kr.miredex.HanhwaResort.R.id.btn_home);
        calendarButton = findViewById(co.kr.miredex.HanhwaResort.R.id.btn_calendar);
        storygramButton = findViewById(co.kr.miredex.HanhwaResort.R.id.btn_storygram);
        myInfoButton = findViewById(co.kr.miredex.HanhwaResort.R.id.btn_myinfo);

        homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gotoUrl(Constants.HOST + UrlFactory.URLS_FOR_BOTTOM_MENU[0]);
                setBottomMenu(1);
            }
        });

        calendarButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When not logged in, a notice is shown and the page stays the same.
                // BadTokenException, thrown if the window is no longer valid, is only logged.
                if(!User.getInstance().isLogin()) {
                    try {
                        AlertDialog.Builder builder = new AlertDialog.Builder(WebViewActivity.this);
                        builder.setMessage(co.kr.miredex.HanhwaResort.R.string.check_login);
                        builder.setPositiveButton(co.kr.miredex.HanhwaResort.R.string.ok, null);

                        builder.show();
                    } catch (WindowManager.BadTokenException e) {
                        Logger.e("WebViewActivity: BadTokenException in btnCalendar onClick - " + e.getMessage());
                    }

                    return;
                }

                gotoUrl(Constants.HOST + UrlFactory.URLS_FOR_BOTTOM_MENU[1]);
                setBottomMenu(2);
            }
        });

        storygramButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gotoUrl(Constants.HOST + UrlFactory.URLS_FOR_BOTTOM_MENU[2]);
                setBottomMenu(3);
            }
        });

        myInfoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!User.getInstance().isLogin()) {
                    try {
                        AlertDialog.Builder builder = new AlertDialog.Builder(WebViewActivity.this);
                        builder.setMessage(co.kr.miredex.HanhwaResort.R.string.check_login);
                        builder.setPositiveButton(co.kr.miredex.HanhwaResort.R.string.ok, null);

                        builder.show();
                    } catch (WindowManager.BadTokenException e) {
                        Logger.e("WebViewActivity: BadTokenException in btnCalendar onClick - " + e.getMessage());
                    }

                    return;
                }

                gotoUrl(Constants.HOST + UrlFactory.URLS_FOR_BOTTOM_MENU[3]);
                setBottomMenu(4);
            }
        });
    }

    /**
     * Same margin animation as hideTopMenu, with a target of getDPToPixel(-60) minus one pixel.
     */
    public void hideBottomMenu(int duration) {
        Resources r = getResources();
        final int initValue = ViewUtils.getMargin(bottomMenuLayout, 3);

        int bottomMenuMargin = SizeUtils.getDPToPixel(-60F, r) - 1;

        ValueAnimator animation = ValueAnimator.ofInt(initValue, bottomMenuMargin);
        animation.setDuration(0);

        // Setting interpolator according to what animation we want
        animation.setInterpolator(new AccelerateDecelerateInterpolator());

        animation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animation) {
                int animatedValue = (int) animation.getAnimatedValue();
                // We apply the incoming value to some property (e.g. height).
                ViewUtils.setMargin(bottomMenuLayout, 0, 0, 0, animatedValue);
                Logger.d("update alert  onAnimationUpdate = , animatedValue=" + animatedValue);
            }
        });

        animation.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                animator.removeAllListeners();
                Logger.d("update alert onAnimationEnd" + ViewUtils.getMargin(bottomMenuLayout, 3));
            }
        });

        animation.start();
    }

    /**
     * Returns the bottom menu's margin to 0 in a single update.
     */
    public void showBottomMenu(int duration) {
        Resources r = getResources();
        int initValue = ViewUtils.getMargin(bottomMenuLayout, 3);

        ValueAnimator animation = ValueAnimator.ofInt(initValue, 0);
        animation.setDuration(0);

        animation.setInterpolator(new AccelerateDecelerateInterpolator());

        animation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animation) {
                int animatedValue = (int)animation.getAnimatedValue();
                // We apply the incoming value to some property (e.g. height).
                ViewUtils.setMargin(bottomMenuLayout, 0, 0, 0, animatedValue);
                Logger.d("update alert  onAnimationUpdate = " + ", animatedValue=" + animatedValue);
            }
        });

        animation.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                animator.removeAllListeners();
                Logger.d("update alert onAnimationEnd" + ViewUtils.getMargin(bottomMenuLayout, 3));
            }
        });

        animation.start();
    }

    /**
     * 30 minutes passed with no page load since checkSession: the web session is over, so log in
     * again as after a long background.
     */
    public void onSessionTimeout() {
        // Called on the handler's thread when the timer from checkSession fires, and passes
        // control to the base class's auto-login check.
        autoLoginIfNeeded();
    }

    /**
     * 세션 연장 처리 설정
     */
    public void checkSession() {
        // 백그라운드로 보낸 시간
        handler.removeCallbacks(sessionTimeoutTask);
        // The pending task is removed first, so repeated calls leave only one timer. The start
        // time is stored in App, and the timer of 1800000 ms (30 × 60 × 1000) is then restarted.
        App.time_START_BACKGROUND = System.currentTimeMillis();

        // 다시 타이머 건다. (30분)
        handler.postDelayed(sessionTimeoutTask, 1800000L);
    }

    /**
     * Hides the status and navigation bars for the full-screen intro image. Sticky immersive mode
     * brings them back only briefly when the user swipes.
     */
    private void enterImmersiveMode() {
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        );
    }
    private void showSystemUi() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
    }

    /**
     * Queues a download with the system DownloadManager. The file name is guessed from the URL,
     * Content-Disposition and MIME type, and the file is saved in the public Downloads folder with
     * a notification shown while it runs and after it completes.
     */
    private void startDownload(String url, String contentDisposition, String mimeType) {
        try {
            if(url.startsWith("blob:")) {
                url = url.replace("blob:", "");
            }

            Logger.d("downloadFromUrl url=" + url);
            DownloadManager.Request req = new DownloadManager.Request(Uri
                    .parse(url));

            req.allowScanningByMediaScanner();
            req.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            req.setDescription("Downloading ...");
            String filename = URLUtil.guessFileName(url, contentDisposition, mimeType);
            req.setDestinationInExternalPublicDir(
                    Environment.DIRECTORY_DOWNLOADS, filename);
            DownloadManager dm = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
            dm.enqueue(req);

        } catch (Exception e) {
            e.printStackTrace();
            Logger.e("downloadFromUrl error!", e);
        }

    }

    /**
     * Decides whether an auto-login check should reload the page. A malformed URL gives false. A
     * path listed in URLS_FOR_FILE_SELECT gives false even if the URL also matches a reload
     * prefix. Otherwise the result is true only when the URL starts with some entry of
     * URLS_FOR_RELOAD.
     */
    private boolean shouldReloadUrl(String url) {
        URL urlObj = null;

        try {
            urlObj = new URL(url);
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return false;
        }

        if(GlobalUtil.contains(UrlFactory.URLS_FOR_FILE_SELECT, urlObj.getPath())) {
            return false;
        }

        if(UrlFactory.URLS_FOR_RELOAD.length > 0) {
            for (int i = 0; i < UrlFactory.URLS_FOR_RELOAD.length; i++) {
                if (url.startsWith(UrlFactory.URLS_FOR_RELOAD[i])) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Called after the base class's login check. A pending skipNextReload takes this one callback:
     * after onNewIntent, the first check returns and clears the flag, and the following check may
     * reload.
     */
    @Override
    public void onAutoLoginChecked(long delayMillis) {
        // 로그인 처리 skip 체크
        if(skipNextReload) {
            skipNextReload = false;
            return;
        }

        // 로그인 체크 페이지가 아닌 화면 리프래시 처리
        try {
            Logger.d("onRequestAutoLoginOk. delayMillis=" + delayMillis
                    + ", url=" + webView.getUrl()
                    + ", check=" + shouldReloadUrl(webView.getUrl()));

            // Reloads only pages accepted by shouldReloadUrl, after the delay given by the caller.
            // Any exception here is only printed.
            if(shouldReloadUrl(webView.getUrl())) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Logger.d(webView.getUrl() + " reload");
                        webView.reload();
                    }
                }, delayMillis);
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isNew() {
        return isNew;
    }

    /**
     * BelnoVex 딥링크 처리
     * @param intent FingerPush에서 전달받은 Intent
     */
    private void handleDeepLinkIntent(Intent intent) {
        // Handles push deep-link extras on a new intent. It acts only when hasDeepLink is true and
        // deepLinkUrl is non-empty.
        if (intent == null) {
            return;
        }

        // Intent Extra에 deeplink 정보가 있는지 확인
        if (intent.getExtras() != null) {
            Bundle extras = intent.getExtras();
            boolean hasDeepLink = extras.getBoolean("hasDeepLink", false);
            String deepLinkUrl = extras.getString("deepLinkUrl");

            if (hasDeepLink && deepLinkUrl != null && !deepLinkUrl.isEmpty()) {
                String title = extras.getString("title");
                String body = extras.getString("body");

                Logger.d("WebViewActivity BelnoVex DeepLink detected - URL: " + deepLinkUrl);
                Logger.d("WebViewActivity DeepLink title: " + title);
                Logger.d("WebViewActivity DeepLink body: " + body);

                // BelnoVex 체크 전송
                final String msgTag = extras.getString("msgTag");
                final String mode = extras.getString("pushMode");
                final String lCode = extras.getString("labelCode");

                // Reports the push to the push SDK using its tag, mode and label code. The result
                // is only logged and does not affect navigation.
                com.belnovex.android.BelnoVexManager.getInstance(this).checkPush(msgTag, mode, lCode, new com.belnovex.android.NetworkUtility.ObjectListener() {
                    @Override
                    public void onComplete(String type, String message, org.json.JSONObject jsonObject) {
                        Logger.d("BelnoVex checkPush onComplete: " + type + ", " + message);
                    }

                    @Override
                    public void onError(String type, String message) {
                        Logger.d("BelnoVex checkPush onError: " + type + ", " + message);
                    }
                });

                // URL이 전체 경로가 아닌 경우 host 추가
                if (!deepLinkUrl.startsWith("http")) {
                    // A relative link is put after the host, so "/event/1" becomes Constants.HOST
                    // + "/event/1". Any value already starting with "http" is kept as it is.
                    // smartNavigate runs only if the result is on the app host.
                    deepLinkUrl = co.kr.miredex.HanhwaResort.config.Constants.HOST + deepLinkUrl;
                }

                // WebViewClient의 shouldOverrideUrlLoading 로직 활용 (앱 호스트의 URL만)
                if (isAppHostUrl(deepLinkUrl)) smartNavigate(deepLinkUrl);

                Logger.d("WebViewActivity BelnoVex DeepLink processed: " + deepLinkUrl);
            }
        }
    }

    /**
     * 초기 딥링크 처리 (지연 실행)
     * @param deepLinkUrl 실행할 딥링크 URL
     */
    private void handleInitialDeepLink(final String deepLinkUrl) {
        // Opens gourl from onCreate. A push launch reports the push and navigates through
        // smartNavigate after 100 ms. Any other launch passes gourl straight to the client.
        if (deepLinkUrl == null || deepLinkUrl.isEmpty()) {
            return;
        }

        boolean isFromPush = "PushNotification".equals(fromSource);

        if (isFromPush) {
            Logger.d("Initial DeepLink from push, using smart navigation: " + deepLinkUrl);

            // BelnoVex 체크 전송
            Intent intent = getIntent();
            if (intent != null && intent.getExtras() != null) {
                Bundle extras = intent.getExtras();
                String msgTag = extras.getString("msgTag");
                String mode = extras.getString("pushMode");
                String lCode = extras.getString("labelCode");

                Logger.d("WebViewActivity handleInitialDeepLink - msgTag: " + msgTag + ", mode: " + mode + ", lCode: " + lCode);

                com.belnovex.android.BelnoVexManager.getInstance(this).checkPush(msgTag, mode, lCode, new com.belnovex.android.NetworkUtility.ObjectListener() {
                    @Override
                    public void onComplete(String type, String message, org.json.JSONObject jsonObject) {
                        Logger.d("WebViewActivity handleInitialDeepLink - BelnoVex checkPush onComplete: " + type + ", " + message);
                    }

                    @Override
                    public void onError(String type, String message) {
                        Logger.d("WebViewActivity handleInitialDeepLink - BelnoVex checkPush onError: " + type + ", " + message);
                    }
                });
            }

            // The 100 ms delay posts the navigation to the main looper after onCreate returns,
            // when the views and clients are all set.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    smartNavigate(deepLinkUrl);
                }
            }, 100); // 100ms만 지연
        } else {
            Logger.d("Initial DeepLink from normal flow: " + deepLinkUrl);
            // 일반적인 경우는 바로 처리
            webViewClient.shouldOverrideUrlLoading(webView, deepLinkUrl);
        }
    }

    /**
     * WebView에 이력이 있는지 확인
     * @return 이력이 있으면 true, 없으면 false
     */
    private boolean hasNavigationHistory() {
        // Treats the WebView as having history when it can go back, when it shows a URL other than
        // empty or about:blank, or when its back/forward list holds more than one entry. A freshly
        // created WebView with nothing loaded fails all three checks. A null WebView or any error
        // gives false, so the caller loads the main page first.
        try {
            if (webView == null) {
                Logger.d("WebView is null, assuming no history");
                return false;
            }

            boolean canGoBack = webView.canGoBack();
            String currentUrl = webView.getUrl();

            Logger.d("WebView history check - canGoBack: " + canGoBack + ", currentUrl: " + currentUrl);

            // 1. canGoBack이 true면 확실히 이력 있음
            if (canGoBack) {
                Logger.d("Has history: canGoBack is true");
                return true;
            }

            // 2. 유효한 현재 URL이 있으면 이력 있음
            if (currentUrl != null && !currentUrl.equals("about:blank") && !currentUrl.isEmpty()) {
                Logger.d("Has history: valid current URL exists");
                return true;
            }

            // 3. 추가 확인: WebBackForwardList 사용
            android.webkit.WebBackForwardList history = webView.copyBackForwardList();
            if (history != null && history.getSize() > 1) {
                Logger.d("Has history: WebBackForwardList size > 1 (" + history.getSize() + ")");
                return true;
            }

            Logger.d("No history detected");
            return false;
        } catch (Exception e) {
            Logger.e("Error checking WebView history: " + e.getMessage());
            // 에러 시 안전하게 메인을 거쳐 가는 방향으로
            return false;
        }
    }


    /**
     * 직접 딥링크 URL로 네비게이션
     * @param deepLinkUrl 이동할 딥링크 URL
     */
    private void navigateDirectly(String deepLinkUrl) {
        // Opens the link in place through the client, without loading the main page first.
        Logger.d("Direct navigation to: " + deepLinkUrl);
        webViewClient.shouldOverrideUrlLoading(webView, deepLinkUrl);
    }

    /**
     * WebView 이력 여부에 따라 딥링크 URL로 네비게이션
     * @param deepLinkUrl 최종 이동할 딥링크 URL
     */
    private void smartNavigate(final String deepLinkUrl) {
        // Hides the loading image, then either opens the link directly or, when the WebView has no
        // history, loads the main page first so back from the link returns there. It does nothing
        // if the WebView or client has already been released.
        try {
            Logger.d("Smart navigating to DeepLink URL: " + deepLinkUrl);

            // WebView와 WebViewClient 상태 확인
            if (webView == null || webViewClient == null) {
                Logger.w("WebView or WebViewClient not ready for DeepLink navigation");
                return;
            }

            // 로딩 화면 숨기기
            hideLoadingImage();

            // WebView에 이력이 있는지 확인
            if (hasNavigationHistory()) {
                // 이력이 있으면 바로 네트워크 푸시 URL로 직접 이동
                Logger.d("WebView has existing history, navigating directly to DeepLink");
                navigateDirectly(deepLinkUrl);
            } else {
                // 이력이 없으면 메인 페이지를 거쳐서 이력 생성
                Logger.d("WebView has no history, creating history first");
                loadMainThenNavigate(deepLinkUrl);
            }

            Logger.d("Smart DeepLink navigation completed");

        } catch (Exception e) {
            Logger.e("Error navigating to DeepLink: " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * 메인 페이지 로드 후 네트워크 푸시 URL로 이동 (최초 로딩시 사용)
     * @param deepLinkUrl 최종 이동할 딥링크 URL
     */
    private void loadMainThenNavigate(final String deepLinkUrl) {
        // Loads URL_MAIN through the client, then opens the link 1000 ms later. The pending fields
        // also let onMainPageLoadCompleted open the same link 500 ms after that callback, so both
        // timers can run.
        String mainUrl = co.kr.miredex.HanhwaResort.config.UrlFactory.URL_MAIN;

        Logger.d("Loading main page first: " + mainUrl);
        Logger.d("Will navigate to DeepLink after main page loads: " + deepLinkUrl);

        // 딥링크를 보류 상태로 저장
        pendingDeepLink = deepLinkUrl;
        // The pending fields are cleared only in onMainPageLoadCompleted.
        pendingMainPageNavigation = true;

        // 메인 페이지 먼저 로드
        webViewClient.shouldOverrideUrlLoading(webView, mainUrl);

        // 메인 페이지 로딩 완료를 기다린 후 딥링크로 이동
        navigateDelayed(deepLinkUrl, 1000); // 1000ms (1초) 지연
    }

    /**
     * 지연 후 딥링크 URL로 네비게이션
     * @param deepLinkUrl 이동할 딥링크 URL
     * @param delayMillis 지연 시간 (밀리초)
     */
    private void navigateDelayed(final String deepLinkUrl, long delayMillis) {
        // Posted to the main looper. When it runs, it checks that the WebView and client still
        // exist, because onDestroy may have run in the meantime.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    // WebView가 여전히 유효한지 확인
                    if (webView != null && webViewClient != null) {
                        Logger.d("Navigating to DeepLink after history creation: " + deepLinkUrl);
                        webViewClient.shouldOverrideUrlLoading(webView, deepLinkUrl);
                    }
                } catch (Exception e) {
                    Logger.e("Error in scheduled DeepLink navigation: " + e.getMessage());
                }
            }
        }, delayMillis);
    }

    // 딥링크 네비게이션 관련 필드
    private String pendingDeepLink = null;
    /**
     * pendingDeepLink is the link waiting for the main page. pendingMainPageNavigation marks that
     * such a wait is active.
     */
    private boolean pendingMainPageNavigation = false;

    /**
     * 메인 페이지 로딩 완료 시 호출 (WebViewClient에서 콜백)
     */
    public void onMainPageLoadCompleted() {
        // Acts only while a main-page-first navigation is pending. The fields are copied and
        // cleared before posting, so repeated calls open the link only once.
        if (pendingMainPageNavigation && pendingDeepLink != null) {
            Logger.d("Main page loaded, navigating to pending DeepLink: " + pendingDeepLink);

            final String deepLink = pendingDeepLink;
            pendingDeepLink = null;
            pendingMainPageNavigation = false;

            // 추가 지연 후 네비게이션
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Checked again when the runnable runs, because the activity may have been
                    // destroyed during the 500 ms wait.
                    if (webView != null && webViewClient != null) {
                        Logger.d("Executing delayed DeepLink navigation: " + deepLink);
                        webViewClient.shouldOverrideUrlLoading(webView, deepLink);
                    }
                }
            }, 500); // 500ms 추가 지연
        }
    }

}

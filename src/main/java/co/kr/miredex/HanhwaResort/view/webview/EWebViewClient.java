/*
 * Serves as the WebView client for the app's web screens, adding request headers, reacting to page
 * lifecycle events and routing link clicks. Link routing in shouldOverrideUrlLoading handles a
 * custom command scheme, store links, the payment host and ordinary web links. Commands on the
 * custom scheme are obeyed only when the current page is on the main service host. Error callbacks
 * that fire while the auto-login URL is showing end in notifyLoginFailed, which reports failure to
 * an optional listener once. Header state is rebuilt on every getCustomHeaders call from the
 * logged-in User, and the static clearedHistory flag makes history clear once per login cycle.
 */
package co.kr.miredex.HanhwaResort.view.webview;

import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Build;
import android.webkit.CookieManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.RequiresApi;

import co.kr.miredex.HanhwaResort.activity.WebViewActivity;
import co.kr.miredex.HanhwaResort.common.CommandManager;
import co.kr.miredex.HanhwaResort.common.SmsReceiverHandler;
import co.kr.miredex.HanhwaResort.common.User;
import co.kr.miredex.HanhwaResort.common.net.OnCompleteListener;
import co.kr.miredex.HanhwaResort.common.net.SplashImageDownloader;
import co.kr.miredex.HanhwaResort.config.UrlFactory;
import co.kr.miredex.HanhwaResort.sns.SnsManager;
import co.kr.miredex.HanhwaResort.util.ContactUtil;
import co.kr.miredex.HanhwaResort.util.GlobalUtil;
import co.kr.miredex.HanhwaResort.util.GpsTracker;

import com.belnovex.android.web.FingerWebViewClient;
import com.orhanobut.logger.Logger;

import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Most work happens here or in EWebViewClientFinishProcessor and EWebViewClientUrlProcessor; the
 * activity is cast to WebViewActivity only after an instanceof check, so other activities get no
 * progress bar, menus or deep-link callbacks.
 */
public class EWebViewClient extends FingerWebViewClient {

    public Activity 				activity;
    /**
     * Starting URL given at construction, passed as the reference URL to setUserAgent for every
     * intercepted link; the parameter named url in the page callbacks shadows it.
     */
    public String 					url;
    public RelativeLayout          rootLayout;
    /**
     * While false, every finished page starts the splash image download again; nothing in this
     * class sets it to true.
     */
    public boolean splashLoaded = false;
    /**
     * Passed to logon and processLogout so they know whether auto-login mode is on.
     */
    public boolean					autoLogin = false;
    /**
     * Latch that keeps notifyLoginFailed from calling the listener more than once; nothing in this
     * class resets it.
     */
    public boolean     loginFailureNotified = false;
    public GpsTracker 				gpsTracker;
    /**
     * Raw map rebuilt in place by initHeaders, so every getCustomHeaders call returns this same
     * instance.
     */
    public Map						headers;
    /**
     * Gates setOnLoginEventListener and is passed to logon; it must be set before the listener is
     * registered.
     */
    public Boolean introWebView = false;

    /**
     * Static, so it is shared by every client instance: the first one to finish a main page while
     * logged in clears history for all of them until a login or logout command resets it.
     */
    public static boolean			clearedHistory	= false;

    public OnLoginEventListener loginEventListener;


    /**
     * Called with true after a login or logout command and with false from notifyLoginFailed.
     */
    public interface OnLoginEventListener {
        void onLogin(boolean success);
    }

    /**
     * Builds the header map right away, so activity must already be assigned when initHeaders
     * reads the software version.
     */
    public EWebViewClient(Activity activity, String url) {
        super(activity);

        this.activity = activity;
        this.url = url;

        initHeaders();
    }

    /**
     * Variant that also takes the root layout and whether the splash image is already loaded; with
     * the other constructor splashLoaded stays false.
     */
    public EWebViewClient(Activity activity, RelativeLayout rootLayout, boolean splashLoaded, String url){
        super(activity);

        this.activity = activity;
        this.rootLayout = rootLayout;
        this.url	   = url;
        this.splashLoaded = splashLoaded;

        initHeaders();
    }

    public void setModeAutoLogin(boolean isAutoLogin) {
        this.autoLogin = isAutoLogin;
    }

    public void setIntroWebView(Boolean isIntroWebView) {
        this.introWebView = isIntroWebView;
    }

    /**
     * The listener is stored only if setIntroWebView(true) was called first; otherwise it is
     * silently dropped and login results never reach it.
     */
    public void setOnLoginEventListener(OnLoginEventListener listener) {
        if(introWebView) {
            this.loginEventListener = listener;
        }
    }

    public GpsTracker getGpsTracker() {
        return gpsTracker;
    }

    public final void notifyLoginFailed() {
        // 자동 로그인 페이지 로딩에 실패했을 때:
        // 프로그레스바를 내리고 리스너에 실패를 한 번만 알린다.
        if (activity != null && activity instanceof WebViewActivity) {
            ((WebViewActivity) activity).hideProgressBar();
        }
        // Checking the latch before calling means several errors on one auto-login attempt produce
        // a single false callback.
        if (loginEventListener != null && !loginFailureNotified) {
            loginEventListener.onLogin(false);
            loginFailureNotified = true;
        }
    }

    /**
     * API 23+ error callback; view.getUrl() is the page URL, not the failing resource, so any
     * error reported while the auto-login page is current is checked. Every listed code ends in
     * notifyLoginFailed; unsafe-resource, unknown and unlisted codes are ignored.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        Logger.d("onReceivedErrorM! url=" + view.getUrl()
                + ", errorCode=" + error.getErrorCode()
                + ", description=" + error.getDescription());

        if (UrlFactory.URL_AUTO_LOGIN.equals(view.getUrl())) {
            switch (error.getErrorCode()) {
                case ERROR_FILE_NOT_FOUND:
                case ERROR_FILE:
                case ERROR_FAILED_SSL_HANDSHAKE:
                case ERROR_HOST_LOOKUP:
                    notifyLoginFailed();
                    break;
                case ERROR_BAD_URL:
                case ERROR_CONNECT:
                case ERROR_AUTHENTICATION:
                    notifyLoginFailed();
                    break;
                case ERROR_REDIRECT_LOOP:
                case ERROR_TIMEOUT:
                case ERROR_IO:
                case ERROR_PROXY_AUTHENTICATION:
                    notifyLoginFailed();
                    break;
                case ERROR_UNSAFE_RESOURCE:
                case ERROR_UNKNOWN:
                default:
                    break;
            }
        }
    }

    /**
     * Legacy overload used on older API levels, applying the same code list as the newer overload
     * so both paths report failure the same way.
     */
    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        Logger.d("onReceivedError! url=" + view.getUrl()
                + ", errorCode=" + errorCode
                + ", description=" + description
                + ", failingUrl=" + failingUrl);

        if (UrlFactory.URL_AUTO_LOGIN.equals(view.getUrl())) {
            switch (errorCode) {
                case ERROR_FILE_NOT_FOUND:
                case ERROR_FILE:
                case ERROR_FAILED_SSL_HANDSHAKE:
                case ERROR_HOST_LOOKUP:
                    notifyLoginFailed();
                    break;
                case ERROR_BAD_URL:
                case ERROR_CONNECT:
                case ERROR_AUTHENTICATION:
                    notifyLoginFailed();
                    break;
                case ERROR_REDIRECT_LOOP:
                case ERROR_TIMEOUT:
                case ERROR_IO:
                case ERROR_PROXY_AUTHENTICATION:
                    notifyLoginFailed();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Only main-frame responses count, and only the listed statuses; for example a 401 or 502 on
     * the auto-login page does not report a failure.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        int stateCode = errorResponse.getStatusCode();
        Logger.d("onReceivedHttpError stateCode="+stateCode
                + ", view.getUrl()=" + view.getUrl());

        // 자동 로그인 요청이 HTTP 오류로 실패한 경우 (404 등)
        if (request.isForMainFrame() && UrlFactory.URL_AUTO_LOGIN.equals(view.getUrl()) &&
                (stateCode == 400 ||
                 stateCode == 403 ||
                 stateCode == 404 ||
                 stateCode == 405 ||
                 stateCode == 500)) {
            notifyLoginFailed();
        }
    }

    /**
     * Drops references so the activity and listener can be collected; the client should not handle
     * further callbacks after this, since activity and headers are now null.
     */
    public void destroy(){
        if(gpsTracker != null) gpsTracker.destroy();

        gpsTracker = null;
        loginEventListener = null;
        activity = null;
        rootLayout = null;
        headers = null;
        url = null;
    }

    /**
     * 기본 헤더값 정의
     */
    public final void initHeaders(){
        // Reusing one map keeps the identity that getCustomHeaders returns; clear() removes stale
        // Authorization and autoLogin entries, so after logout the next rebuild sends neither.
        if(headers == null) headers = new HashMap();

        headers.clear();
        //기본적으로 HANWHARESORT용 헤더 추가
        headers.put("SVC", "MIREDEX");
        headers.put("OS", "Android");
        headers.put("VER", GlobalUtil.getSoftwareVersion(activity));

        // Auth values are added only while logged in, so a logged-out session sends just SVC, OS
        // and VER.
        if(User.getInstance().isLogin()){
            headers.put("Authorization", User.getInstance().getAuth());
            headers.put("autoLogin", User.getInstance().getKey3());
        }

        Logger.d("Authorization set : " + (User.getInstance().getAuth() != null));
    }

    /**
     * Rebuilds headers on every call so they match the current login state, then adds "d" when the
     * activity has head data. Callers get the shared map itself, which is why the non-service
     * branch copies it before removing entries.
     */
    public Map<String, String> getCustomHeaders(){
        initHeaders();

        if(activity instanceof WebViewActivity){
            String headData = ((WebViewActivity)activity).getHeadData();
            if(headData != null){
                headers.put("d", headData);
            }
        }

        return headers;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        Logger.d("onPageStarted url=" + url);

        // Paired with hideProgressBar in onPageFinished and notifyLoginFailed.
        if (activity instanceof WebViewActivity) {
            ((WebViewActivity) activity).showProgressBar();
        }
    }

    /**
     * Order matters: deep-link notice, cookie flush, history clear, per-page scripts and SMS setup
     * for web URLs, then progress bar, session check and splash download, all on every page.
     */
    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        Logger.d("onPageFinished url=" + url);

        // index.do 페이지 로드 완료 후 콜백 (딥링크 처리용)
        if (url.contains("/index.do") && activity instanceof WebViewActivity) {
            Logger.d("Main page load completed, notifying WebViewActivity for DeepLink");
            ((WebViewActivity) activity).onMainPageLoadCompleted();
        }

        /**
         * 쿠키 처리
         */
        CookieManager.getInstance().flush();

        /**
         * 로그인 상태로 메인에 진입 완료할 경우 history 클리어
         */
        String URL_MAIN = UrlFactory.URL_MAIN;
        Logger.d("onPageFinished. isLogin=" + User.getInstance().isLogin() + ", clearedHistory=" + clearedHistory+ ", main url=" + URL_MAIN);
        if(User.getInstance().isLogin())
        {

            // Clears only when the finished page starts with the main URL; pages loaded before it
            // stay in history until then.
            if(!clearedHistory && url.startsWith(URL_MAIN))
            {
                view.clearHistory();
                clearedHistory = true;
            }
        }

        // The "http" prefix test already covers https; other schemes skip the script, permission
        // and SMS steps but still reach the steps after this block.
        if(url.startsWith("http") || url.startsWith("https")){
            URL purl = null;
            try {
                // A malformed URL leaves purl null, which skips the whole path-based block below.
                purl = new URL(url);
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }

            if(purl != null){
                //URL PATH 로그 출력
                Logger.d("purl.getPath()=" + purl.getPath());

                {
                    EWebViewClientFinishProcessor.checkFileSelectPermission(activity, view, purl.getPath());
                    EWebViewClientFinishProcessor.checkFileDownloadPermission(activity, view, purl.getPath());

                    // The sticky script runs only when the bottom-menu call returns true for this
                    // path.
                    if (EWebViewClientFinishProcessor.callJavascriptBottomMenu(activity, view, purl.getPath(), getCustomHeaders())) {
                        EWebViewClientFinishProcessor.callJavascriptSetSticky(view);
                    }

                    /**
                     * 호출할 데이터가 있으면 웹뷰에 호출을 해준다.
                     */
                    if(activity instanceof WebViewActivity) {
                        ((WebViewActivity) activity).callReturnData();
                    }

                    /**
                     * 로딩 이미지 숨김 처리
                     */
                    if(activity instanceof WebViewActivity && !((WebViewActivity)activity).isShowenLoadingImg()) {
                        ((WebViewActivity) activity).hideLoadingImage();
                    }
                }

                /**
                 * SMS 수신 설정
                 */
                SmsReceiverHandler.setWebViewReference(() -> view);
                // Casts the view's context rather than the stored activity, so the WebView must be
                // hosted directly by an Activity context.
                SmsReceiverHandler.startSmsRetriever((Activity) view.getContext());
                SmsReceiverHandler.registerSmsReceiver((Activity) view.getContext());
            }
        }

        if (activity instanceof WebViewActivity) {
            ((WebViewActivity) activity).hideProgressBar();
        }

        if (activity instanceof WebViewActivity) {
            ((WebViewActivity) activity).checkSession();
        }


        // Restarts on every finished page while splashLoaded is false; the downloader singleton is
        // built from the stored activity.
        if(!splashLoaded)
            SplashImageDownloader.getInstance(activity).start();

    }
    /**
     * Lollipop+ callback that reduces the request to its URL string so both callbacks share one
     * routing path.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public boolean shouldOverrideUrlLoading(WebView wView, WebResourceRequest request) {
        String url = request.getUrl().toString();
        return shouldOverrideUrlLoading(wView, url);
    }



    /**
     * Returning true means the WebView must not load the URL itself. Routing order: an active
     * card-payment page takes everything, then the user agent is set, then the custom scheme,
     * store links, web and javascript links, and anything else goes to the intent-scheme handler.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView wView, String url) {
        Logger.d("shouldOverrideUrlLoading url="+url);

        if(activity instanceof WebViewActivity && ((WebViewActivity) activity).getCnsPayBridge().isCnsPayPage()) {
            ((WebViewActivity) activity).getCnsPayBridge().parseAndGoGo(activity, url);
            return true;
        }

        EWebViewClientUrlProcessor.setUserAgent(activity, wView, url, this.url);

        if(url.startsWith("csrhanwharesort://")){
            String pageUrl = wView.getUrl();
            // Commands are consumed but ignored when the current page is null or off the service
            // host, so a foreign page cannot trigger them.
            if(pageUrl == null || !isServiceUrl(pageUrl)) return true;
            if(url.equals("csrhanwharesort://app_guide")){
                CommandManager.getInstance().goGuideActivity(activity);
                activity.finish();
            }else if(url.equals("csrhanwharesort://refresh")){
                wView.reload();
            }else if(url.startsWith("csrhanwharesort://prev")){
                EWebViewClientUrlProcessor.processPrev(activity, wView, url);
            }
            else if(url.startsWith("csrhanwharesort://close")){
                EWebViewClientUrlProcessor.processClose(activity, wView, url);
            }
            else if(url.startsWith("csrhanwharesort://login?")){
                // Reset before logon so the first main page after this login clears history again.
                clearedHistory = false;
                // Everything after the first '?' is handed to logon; the listener hears true only
                // when logon completes.
                CommandManager.getInstance().logon(activity, url.substring(url.indexOf("?") + 1), autoLogin, introWebView, new OnCompleteListener() {
                    @Override
                    public void onComplete(Object result) {
                        if(loginEventListener != null)
                        loginEventListener.onLogin(true);
                    }
                });
            }
            else if(url.startsWith("csrhanwharesort://logout")) {
                // Reset so the page reached after logout can clear history again once logged in.
                clearedHistory = false;
                // The processor's result becomes this method's return value, and the listener is
                // told true even though this is a logout.
                boolean bResult = EWebViewClientUrlProcessor.processLogout(activity, wView, url, autoLogin, getCustomHeaders());
                //login페이지로 이동 또는 메인
                if(loginEventListener != null)
                    loginEventListener.onLogin(true);
                return bResult;
            }
            else if(url.startsWith("csrhanwharesort://external-url?")){ //외부 url 연결
                GlobalUtil.openToBrowser(activity, url.substring(url.indexOf("?") + 1));
            }else if(url.startsWith("csrhanwharesort://external-gurl?")) { //외부 Url 직접연결
                EWebViewClientUrlProcessor.openJsonUrl(activity, wView, url.substring(url.indexOf("?") + 1));
            }else if(url.startsWith("csrhanwharesort://copyUrl?")){
                GlobalUtil.copyToClipboard(activity, url.substring(url.indexOf("?") + 1));
            }else if(url.startsWith("csrhanwharesort://internal-url?")){
                return EWebViewClientUrlProcessor.processInternalUrl(activity, wView, url);
            }else if(url.startsWith("csrhanwharesort://internal-ret?")){
                EWebViewClientUrlProcessor.processClose(activity, wView, url);
            }else if(url.startsWith("csrhanwharesort://sns-login?")){
                // The text after '?' is used as the SNS type unchanged, for example "?NAVER" gives
                // "NAVER".
                String snsType = url.substring(url.indexOf("?") + 1);
                Logger.d("SNS_TYPE="+snsType);
                // Profile or error is posted back to the current WebView with fresh headers; the
                // sync callback is unused for plain SNS login.
                SnsManager.getInstance().login(snsType, new SnsManager.OnLoginListener() {
                    @Override
                    public void onComplete(String snsType, Map<String, String> snsUserInfo) {
                        EWebViewClientUrlProcessor.processSnsUserProfile(wView, getCustomHeaders(), snsType, snsUserInfo);
                    }

                    @Override
                    public void onCompleteKakaoSync(Map<String, String> snsUserInfo, Map<String, String> serviceUseInfo) {

                    }

                    @Override
                    public void onError(String error) {
                        EWebViewClientUrlProcessor.sendSnsLoginError(wView, getCustomHeaders());

                    }
                });
            }else if(url.startsWith("csrhanwharesort://kakao-sync")){
                // The second argument selects sync mode, so only onCompleteKakaoSync and onError
                // carry results here.
                SnsManager.getInstance().login("KAKAO", true, new SnsManager.OnLoginListener() {
                    @Override
                    public void onComplete(String snsType, Map<String, String> snsUserInfo) {

                    }

                    @Override
                    public void onCompleteKakaoSync(Map<String, String> snsUserInfo, Map<String, String> serviceUseInfo) {
                        EWebViewClientUrlProcessor.processKakaoSyncProfile(wView, getCustomHeaders(), "KAKAO", snsUserInfo, serviceUseInfo);
                    }

                    @Override
                    public void onError(String error) {
                        EWebViewClientUrlProcessor.sendKakaoSyncError(wView, getCustomHeaders());
                    }
            });

            } else if(url.startsWith("csrhanwharesort://sns-unlink?")){
                String snsType = url.substring(url.indexOf("?") + 1);
                Logger.d("SNS_TYPE="+snsType);
                // Posts the success flag back to the page whether or not the unlink succeeded.
                SnsManager.getInstance().unlink(snsType, new SnsManager.OnUnlinkListener() {
                    @Override
                    public void onComplete(boolean success) {
                        Logger.d("sns-unlink complete. success="+success);
                        EWebViewClientUrlProcessor.processSnsUnlink(wView, getCustomHeaders(), success);
                    }
                });
            }
            else if(url.startsWith("csrhanwharesort://set?")){
                CommandManager.getInstance().processSet(activity, wView, url.substring(url.indexOf("?") + 1));
            } else if (url.startsWith("csrhanwharesort://get?")) {
                CommandManager.getInstance().processGet(activity, wView, url.substring(url.indexOf("?") + 1));

            } else if (url.startsWith("csrhanwharesort://navigation?")) {
                CommandManager.getInstance().processNavigation(activity, wView, url.substring(url.indexOf("?") + 1));
            }
            else if(url.startsWith("csrhanwharesort://top-menu?")){ //상단(Top) 메뉴 설정
                // The query is parsed as an integer menu id; non-WebViewActivity hosts ignore the
                // command.
                if(activity instanceof WebViewActivity)
                    ((WebViewActivity)activity).setTopMenu(Integer.valueOf(url.substring(url.indexOf("?") + 1)));
            }else if(url.startsWith("csrhanwharesort://bottom-menu?")){ //하단(Bottom) 메뉴 설정
                if(activity instanceof WebViewActivity)
                    ((WebViewActivity)activity).setBottomMenu(Integer.valueOf(url.substring(url.indexOf("?") + 1)));
            }
            else if(url.startsWith("csrhanwharesort://share?")) { //공유기능
                GlobalUtil.share(activity, url.substring(url.indexOf("?") + 1));
            }
            else if(url.startsWith("csrhanwharesort://contact")) {
                ContactUtil.requestContactView(activity);
            }

            // Every custom-scheme URL is consumed, including unknown commands, so the WebView
            // never tries to load one.
            return true;
        }
        else if(url.startsWith("market:") || url.startsWith("https://play.google.com/store/apps/details?id=")){
            // Store links that carry a package id go to handleMarketId; other market: URLs are
            // launched as intents.
            if(url.startsWith("https://play.google.com/store/apps/details?id=") || url.startsWith("market://details?id=")){
                return EWebViewClientUrlProcessor.handleMarketId(activity, wView, url);
            }

            return EWebViewClientUrlProcessor.startIntentUrl(activity, wView, url);
        }else if(url.startsWith("http://") || url.startsWith("https://") || url.startsWith("javascript:")){
            if (url.startsWith("intent")) {
                return EWebViewClientUrlProcessor.openIntentDataUrl(activity, wView, url);
            } else {
                Logger.d("shouldOverrideUrlLoading.view.loadUrl url=" + url);

                //P_GOODS , P_UNAME, P_EMAIL ,P_NOTI URLEncode해주는 부분
                if(url.contains("https://mobile.inicis.com"))   //모바일 결제
                {
                    try {
                        String baseUrl = url.substring(0, url.indexOf("?")+1); //원본 url
                        Map<String, String> params = GlobalUtil.getQueryString(url.substring(url.indexOf("?") + 1)); //parameter문자열

                        //DECODE : param 값들 decode
                        //P_GOODS
                        String P_GOODS = URLDecoder.decode(URLDecoder.decode(params.get("P_GOODS"), "UTF-8"), "UTF-8");
                        //P_UNAME
                        String P_UNAME = URLDecoder.decode(URLDecoder.decode(params.get("P_UNAME"), "UTF-8"), "UTF-8");
                        //P_EMAIL
                        String P_EMAIL = URLDecoder.decode(URLDecoder.decode(params.get("P_EMAIL"), "UTF-8"), "UTF-8");
                        //P_NOTI
                        String P_NOTI = URLDecoder.decode(URLDecoder.decode(params.get("P_NOTI"), "UTF-8"), "UTF-8");

                        //ENCODE :  => 모바일쪽 euc-kr로 변환
                        P_GOODS = URLEncoder.encode(P_GOODS, "EUC-KR");
                        P_UNAME = URLEncoder.encode(P_UNAME, "EUC-KR");
                        P_EMAIL = URLEncoder.encode(P_EMAIL, "EUC-KR");
                        P_NOTI = URLEncoder.encode(P_NOTI, "EUC-KR");

                        //확인로그
                        Logger.d("P_GOODS_encode=" + P_GOODS);
                        Logger.d("P_UNAME_encode=" + P_UNAME);
                        Logger.d("P_EMAIL_encode=" + P_EMAIL);
                        Logger.d("P_NOTI_encode=" + P_NOTI);

                        String result = "";
                        // 전체 파라메터 set에서 변수값만 인코딩 
                        for(Map.Entry<String, String> e : params.entrySet()) {
                            String key = e.getKey();
                            String value = e.getValue();
                            // Null values become empty so the pair is still written as "key=".
                            if(value == null) {
                                value = "";
                            }

                            if(key.equals("P_GOODS")) {
                                value = P_GOODS;
                            } else if(key.equals("P_UNAME")) {
                                value = P_UNAME;
                            } else if(key.equals("P_EMAIL")) {
                                value = P_EMAIL;
                            } else if(key.equals("P_NOTI")) {
                                value = P_NOTI;
                            }


                            result += "&" + key + "=" + value;
                        }

                        //최종 결과 확인 로그
                        url = baseUrl + result.toString();
                        Logger.d("encodeUrl=" + baseUrl + result.toString());
                    }catch(Exception e) {
                        e.printStackTrace();
                    }

                    // The payment page is loaded without the app's custom headers.
                    wView.loadUrl(url);
                }
                else
                {
                    Map<String, String> requestHeaders = getCustomHeaders();
                    if (!isServiceUrl(url)) {
                        // Copying first keeps the shared header map intact; hosts other than the
                        // service host never receive the Authorization or autoLogin values.
                        requestHeaders = new HashMap<>(requestHeaders);
                        requestHeaders.remove("Authorization");
                        requestHeaders.remove("autoLogin");
                    }
                    wView.loadUrl(url, requestHeaders);
                }

                // Web links are always loaded here through loadUrl rather than by the WebView's
                // default handling.
                return true;
            }
        }
        else return EWebViewClientUrlProcessor.handleIntentScheme(activity, wView, url);
    }

    /**
     * Compares hosts case-insensitively with the main URL's host, ignoring scheme, port and path.
     * Any string java.net.URL cannot parse counts as outside the service.
     */
    private boolean isServiceUrl(String target) {
        try {
            String host = new URL(target).getHost();
            return host != null && host.equalsIgnoreCase(new URL(UrlFactory.URL_MAIN).getHost());
        } catch (MalformedURLException e) {
            return false;
        }
    }
}

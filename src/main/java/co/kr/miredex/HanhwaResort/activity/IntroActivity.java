/*
 * Runs the app's launch screen. It shows a static image or a Lottie splash, then starts two
 * network requests at the same time: an app version check and an auto-login call. It also creates
 * the notification channel and registers the device with the push SDK. Each request's callback
 * sets its own flag (checkVersion or checkAutoLogin) and calls goMain, which goes on only once
 * both flags are set, and only once in total. goMain then opens the guide on first run, or lets
 * handleAppScheme route deep links and push payloads. If nothing was routed, it goes to the
 * agreement screen or to a web view, after waiting for the splash animation to stop.
 */
package co.kr.miredex.HanhwaResort.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import androidx.activity.EdgeToEdge;
import androidx.core.view.WindowCompat;

import co.kr.miredex.HanhwaResort.App;
import co.kr.miredex.HanhwaResort.R;
import co.kr.miredex.HanhwaResort.common.CommandManager;
import co.kr.miredex.HanhwaResort.common.User;
import co.kr.miredex.HanhwaResort.common.net.OnCompleteListener;
import co.kr.miredex.HanhwaResort.common.net.RestAdapter;
import co.kr.miredex.HanhwaResort.config.Constants;
import co.kr.miredex.HanhwaResort.config.UrlFactory;
import co.kr.miredex.HanhwaResort.model.AppModel;
import co.kr.miredex.HanhwaResort.push.KaonController;
import co.kr.miredex.HanhwaResort.push.MyFirebaseMessagingService;
import co.kr.miredex.HanhwaResort.push.PushData;
import co.kr.miredex.HanhwaResort.util.BitmapUtils;
import co.kr.miredex.HanhwaResort.util.Exiter;
import co.kr.miredex.HanhwaResort.util.GlobalUtil;
import co.kr.miredex.HanhwaResort.util.RootingChecker;
import co.kr.miredex.HanhwaResort.view.AlertManager;
import co.kr.miredex.HanhwaResort.view.SlideDialog;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieListener;
import com.belnovex.android.FingerNotification;
import com.belnovex.android.BelnoVexManager;
import com.belnovex.android.NetworkUtility;
import com.torbezo.mars.dowhat2020.helper.DowhatHandler;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.net.URLEncoder;

import okhttp3.Headers;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class IntroActivity extends BaseActivity {
    /**
     * Version response kept from processAppVersion; the update dialog handlers read mandatoryYn
     * and linkUrl from it, so it must be set before showUpdateDialog runs.
     */
    public AppModel appModel = null;

    /**
     * Set by the animator listener on end or cancel, and set directly when no Lottie splash is
     * played; the navigation code itself checks isAnimating instead.
     */
    public boolean endAnimation = false;
    public int     endAnimationTime = 0;
    /**
     * True when the stored Lottie file was not played (missing, flagged wrong or failed to load);
     * it is only written to the log here.
     */
    public boolean playInitLotti = false;
    public boolean goMainCalled = false;
    /**
     * Guard so a second goMain call, after both flags are already true, cannot start the next
     * screen twice.
     */
    public boolean mainLaunched = false;

    /**
     * Version and auto-login results arrive on separate callbacks in either order; goMain needs
     * both of these flags true before it does anything.
     */
    public boolean checkVersion = false;
    public boolean checkAutoLogin = false;

    /**
     * Finger Push SDK 초기화 및 서버에 디바이스 정보를 등록한다.
     */
    private void initBelnoVex() {

        Logger.d("setDevice ============");

        // Registration result is only logged, so a push SDK failure never holds up or blocks the
        // startup flow.
        BelnoVexManager manager = BelnoVexManager.getInstance(this);

        manager.setDevice(new NetworkUtility.ObjectListener() {

            @Override
            public void onError(String code, String message) {

                Logger.d("BelnoVexManager code : " + code + " | message : " + message);
            }

            @Override
            public void onComplete(String code, String message, JSONObject jsonObject) {

                Logger.d("BelnoVexManager code : " + code + " | message : " + message + " | jsonObject : " + jsonObject);
            }
        });
    }

    /**
     * Only the version check starts here; the auto-login request is started separately at the end
     * of onCreate, so the two run in parallel.
     */
    private void init() {
        checkAppVersion();
    }

    private void setImmersiveMode() {
        // LIGHT_STATUS_BAR asks for dark status icons; IMMERSIVE_STICKY lets a swipe show the bars
        // for a moment without leaving full screen.
        int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_FULLSCREEN
            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;

        getWindow().getDecorView().setSystemUiVisibility(uiOptions);
    }

    private void goMain() {
        // Whichever of the two callbacks arrives second passes the check below; the first one
        // returns early.
        goMainCalled = true;

        Logger.d("goMain playInitLotti="+playInitLotti+" endAnimation="+endAnimation+" endAnimationTime="+endAnimationTime+" checkVersion="+checkVersion+" checkAutoLogin="+checkAutoLogin);
        if (!(checkVersion && checkAutoLogin)) {
            return;
        }

        if (mainLaunched) {
            return;
        }
        mainLaunched = true;

        // The guide flag decides first-run handling: without it, the user sees the guide and deep
        // links in the launch intent are not routed.
        Boolean showedGuide = GlobalUtil.getPrefBoolean(this, "PREF_GUIDE_DONE", false);
        Logger.d("goMain. showedGuide="+showedGuide);

        LottieAnimationView lottie_animation = findViewById(R.id.lottie_animation);

        if (showedGuide) {
            // The callback gets true only when handleAppScheme did not already open another
            // screen; with false, that branch has already navigated and finished, so nothing more
            // happens here.
            handleAppScheme(getIntent(), new DowhatHandler.DoWhatDeepLinkCallback() {
                @Override
                public void onDeepLinkProcessed(boolean hasAppScheme) {
                    if (hasAppScheme) {
                        Boolean agreeYN = GlobalUtil.getPrefBoolean(IntroActivity.this, "PREF_AGREE", false);
                        Logger.d("goMain. agreeYN="+ agreeYN+", User.getInstance().isLogin()="+User.getInstance().isLogin());
                        // Users who have not stored the agreement flag go to AgreeActivity; others
                        // continue to the web view.
                        if (!agreeYN) {
                            Intent intent = new Intent(IntroActivity.this, AgreeActivity.class);
                            // SINGLE_TOP avoids stacking a second AgreeActivity; the fade
                            // transition below replaces the default animation.
                            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

                            startActivity(intent);
                            overridePendingTransition(R.anim.fadein, R.anim.fadeout);
                            finish();
                        } else {
                            proceedToWebView();
                        }
                    }
                }
            });
        } else {
            // Paused before leaving so the splash animation does not keep running while the guide
            // opens.
            lottie_animation.pauseAnimation();

            Logger.d("goMain. goGuideActivity");
            CommandManager.getInstance().goGuideActivity(this);
            finish();
        }
    }
    
    /**
     * Opens the main web view once the splash has stopped, handing it a screenshot of this screen
     * as a bitmap.
     */
    public final void proceedToWebView() {
        LottieAnimationView lottie_animation = findViewById(R.id.lottie_animation);
        // Polls every 500 ms until the animation stops; for example, with 1.2 s of animation left
        // it checks at 500, 1000 and 1500 ms and proceeds on the third check.
        if (lottie_animation.isAnimating()) {
            // 애니메이션이 아직 실행 중일 경우, 잠시 후에 다시 확인
            new android.os.Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    proceedToWebView();
                }
            }, 500); // 500ms 후에 다시 시도
        } else {
            // 애니메이션이 끝났거나 멈췄을 때만 실행
            // Get actual screen bitmap excluding top padding
            Bitmap screenBitmap = BitmapUtils.getBitmapFromActivityExcludingTopPadding(this);
            // Login state comes from the auto-login step; logged-in users get the host plus the
            // stored auto-login path, and everyone else gets the login page.
            if (User.getInstance().isLogin()) {
                Logger.d("goMain. autoLoginUrl=" + CommandManager.getInstance().autoLoginUrl);

                String url = Constants.HOST + CommandManager.getInstance().autoLoginUrl;
                // An empty auto-login path would leave only the bare host, so the main page URL is
                // used instead.
                if (CommandManager.getInstance().autoLoginUrl.isEmpty()) {
                    url = UrlFactory.URL_MAIN;
                }
                CommandManager.getInstance().goToWebViewActivityWithBitmap(this, url, screenBitmap);
            } else {
                CommandManager.getInstance().goToWebViewActivityWithBitmap(this, UrlFactory.URL_LOGIN, screenBitmap);
            }

            // The intro screen is finished after either branch so back navigation cannot return to
            // it.
            finish();
        }
    }

    /**
     * 푸시 클릭 인텐트를 처리한다.
     *
     * @param intent 푸시 정보가 담긴 인텐트
     */
    public final void handlePushIntent(Intent intent) {
        // Called from onCreate with the launch intent and from onNewIntent, so a push tap is
        // reported whether or not the activity was already running.
        if (intent == null) {
            Logger.d("Intent is null");
            return;
        }

        // Debug: Print all intent extras
        Bundle extras = intent.getExtras();
        if (extras != null) {
            Logger.d("=== Intent Extras Debug ===");
            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                Logger.d("Intent key: " + key + " = " + (value != null ? value.toString() : "null"));
            }
            Logger.d("=== End Intent Extras Debug ===");

            // Extract the specific extras
            String messageId = extras.getString("msgTag");
            String type = extras.getString("pushMode");
            String labelCode = extras.getString("labelCode");

            BelnoVexManager.getInstance(this).checkPush(messageId, type, labelCode, new NetworkUtility.ObjectListener() {

                @Override
                public void onError(String code, String message) {

                    Logger.d("IntroActivity - BelnoVex checkPush onError: " + code + ", " + message);
                }

                @Override
                public void onComplete(String code, String message, JSONObject jsonObject) {

                    Logger.d("IntroActivity - BelnoVex checkPush onComplete: " + code + ", " + message);
                }
            });
        } else {
            Logger.d("Intent extras is null");
        }
    }

    /**
     * Network and parse failures all end here; the alert's button exits the app, so startup does
     * not continue after a failed version check.
     */
    public final void showNetworkError() {
        Logger.d(getString(R.string.msg_net_err));
        showServerErrorAlert();
    }

    /**
     * Stores the response for the dialog handlers, then either asks for an update or marks the
     * version step done.
     */
    public final void processAppVersion(final AppModel e) {
        appModel = e;

        String currentVer = GlobalUtil.getSoftwareVersion(this);
        Logger.d("processGetAppVersionResponse ver="+e.ver+", currentVer="+currentVer);
        // Versions are compared as floats; for example, an installed "1.2" against a server "1.3"
        // gives 1.2 < 1.3, so the server version is saved and the update dialog opens. A null
        // server version skips the comparison.
        if (e.ver != null && Float.parseFloat(currentVer) < Float.parseFloat(e.ver)) {
            // 버전업 처리
            GlobalUtil.setPref(this, "PREF_SERVER_VERSION", e.ver);
            showUpdateDialog();
        } else {
            // Same or newer version: the version step is done, and goMain continues only if
            // auto-login has already reported.
            checkVersion = true;
            goMain();
        }
    }
    
    /**
     * Chooses between the static splash image and a Lottie animation read from splash.json in the
     * app's files directory, based on stored preferences.
     */
    public final void setupSplash() {
        final ImageView imgSplash = findViewById(R.id.img_splash);

        final LottieAnimationView lottie_animation = findViewById(R.id.lottie_animation);
        // A Lottie load failure stores PREF_LOTTIE_WRONG so later launches skip the animation file
        // and use the static image.
        lottie_animation.setFailureListener(new LottieListener<Throwable>() {
            @Override
            public void onResult(Throwable error) {
                GlobalUtil.setPref(IntroActivity.this, "PREF_LOTTIE_WRONG", true);
                error.printStackTrace();
                Logger.d("lottie_animation setFailureListener "+error.getLocalizedMessage());
            }
        });
        lottie_animation.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                Logger.d("lottie_animation cancel");
                endAnimation = true;
                imgSplash.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                Logger.d("lifecycle.IntroFragment lottie_animation end");
                endAnimation = true;
            }

            @Override
            public void onAnimationStart(Animator animation) {
                Logger.d("lifecycle.IntroFragment lottie_animation start");
                imgSplash.setVisibility(View.VISIBLE);
            }
        });

        // PREF_SPLASH_USE_LOTTIE defaults to false, so unless it was stored as true only the
        // static image is shown and the animation counts as finished.
        if (!GlobalUtil.getPrefBoolean(this, "PREF_SPLASH_USE_LOTTIE", false)) {
            endAnimation = true;
            lottie_animation.setVisibility(View.GONE);
            imgSplash.setVisibility(View.VISIBLE);
        } else {
            if (GlobalUtil.getPrefBoolean(this, "PREF_SPLASH_USE_IMAGE", true)) {
                // An optional splash.jpg in the files directory replaces the layout's default
                // image; if the file is missing the default image stays.
                File imgFile = new File(getFilesDir().toString() + File.separator + "splash.jpg");
                Logger.d("imgFile.exists()="+imgFile.exists());
                if (imgFile.exists()) {
                    Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
                    imgSplash.setImageBitmap(myBitmap);
                }
            }
            if (GlobalUtil.getPrefBoolean(this, "PREF_SPLASH_USE_LOTTIE", true)) {
                Boolean lottieWrong = GlobalUtil.getPrefBoolean(this, "PREF_LOTTIE_WRONG", false);
                File file = new File(getFilesDir().toString() + File.separator + "splash.json");
                Logger.d("lottieFile.exists()="+file.exists()+", lottieWrong="+lottieWrong);
                // The animation plays only if the file exists and no earlier launch flagged it as
                // broken.
                if (!lottieWrong  && file.exists()) {
                    try {
                        playInitLotti = false;
                        lottie_animation.setAnimation(new FileInputStream(file), null);
                        Logger.d(">>>> lottie start");
                        lottie_animation.playAnimation();
                        lottie_animation.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        // Opening or parsing the file failed: the file is flagged so it is not
                        // tried again, and the view is hidden so the static image shows.
                        playInitLotti = true;
                        GlobalUtil.setPref(this, "PREF_LOTTIE_WRONG", true);
                        e.printStackTrace();
                        lottie_animation.setVisibility(View.GONE);
                    }
                }
                else {
                    // No playable file: no animation starts, so the navigation code's isAnimating
                    // check passes straight away.
                    playInitLotti = true;
                }
            } else {
                endAnimation = true;
                lottie_animation.setVisibility(View.GONE);
            }
        }
        // After 500 ms the static image is made visible on every path, including when the
        // animation is still playing over it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                imgSplash.setVisibility(View.VISIBLE);
            }
        }, 500);
    }

    public final void showUpdateDialog() {
        Logger.d("showUpdateDialog");
        SlideDialog slideDialog = SlideDialog.createMireDexUpdate(this);
        // The dialog cannot be cancelled or closed with the back key, so the user has to close it
        // or tap the button.
        slideDialog
            .setCancelable(false)
            .setUseBackKey(false)
            .setBg(findViewById(R.id.alertContainer))
            .setHandler(new SlideDialog.OnListener() {
                @Override
                public void onClose() {
                    // Closing a mandatory update ("Y", in any case) exits the app; closing an
                    // optional one continues startup without updating.
                    if ("Y".equals(GlobalUtil.checkNull(appModel.mandatoryYn).toUpperCase())) {
                        Exiter.exit(IntroActivity.this);
                    } else {
                        checkVersion = true;
                        goMain();
                    }
                }

                @Override
                public void onClick() {
                    // The button opens the store link and then exits or continues, depending on
                    // whether the update is mandatory.
                    handleUpdate();
                }

                // Left empty because the back key is turned off for this dialog.
                @Override
                public void onBackKey() {

                }
            }).show();
    }

    /**
     * Opens linkUrl in a browser when one is present. A mandatory update then finishes this screen
     * without marking the version step done, so goMain never opens the main screen.
     */
    public final void handleUpdate() {
        if ("Y".equals(GlobalUtil.checkNull(appModel.mandatoryYn).toUpperCase())) {
            if (GlobalUtil.isExist(appModel.linkUrl)) {
                GlobalUtil.openToBrowser(this, appModel.linkUrl);
            }

            finish();
        } else {
            // An optional update still opens the link, but startup also continues in the
            // background through goMain.
            if (GlobalUtil.isExist(appModel.linkUrl)) {
                GlobalUtil.openToBrowser(this, appModel.linkUrl);
            }
            checkVersion = true;
            goMain();
        }
    }

    /**
     * Back presses are ignored on the intro screen, so startup cannot be interrupted midway.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Content is drawn edge to edge under the system bars; the layout has to handle insets
        // itself.
        EdgeToEdge.enable(this);
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        setImmersiveMode();
        setContentView(R.layout.activity_intro);

        Logger.d("IntroActivity. onCreate");

        // 루팅 체크
        RootingChecker checker = new RootingChecker();
        // On a rooted device, none of the startup steps run; only a dialog is shown, and its
        // button exits the app.
        if(checker.isDeviceRooted()) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Check if activity is still valid before showing dialog
                    if (!isFinishing() && !isDestroyed()) {
                        try {
                            AlertManager.checkingRooting(IntroActivity.this, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Exiter.exit(IntroActivity.this);
                                }
                            }).show();
                        } catch (android.view.WindowManager.BadTokenException e) {
                            Logger.e("IntroActivity: BadTokenException in checkingRooting - " + e.getMessage());
                        }
                    } else {
                        Logger.d("checkingRooting: Activity is not valid, skipping dialog");
                    }
                }
            });
        }
        else {
            // Every flag is reset, because onCreate runs again whenever the activity is recreated
            // and stale values would skip the wait in goMain.
            goMainCalled = false;
            mainLaunched = false;
            checkAutoLogin = false;
            checkVersion = false;

            endAnimation = false;
            endAnimationTime = 0;
            playInitLotti = false;

            // init
            setupSplash();
            // Starts the version check; the splash was set up just before this, so the screen is
            // visible while the request runs.
            init();

            // 알림 채널 생성
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Notification channels exist only on Android O and later, which is why channel
                // creation is skipped on older versions.
                String _channelID = getString(R.string.default_notification_channel_id);
                String _channelName = getString(R.string.default_notification_channel_name);

                new FingerNotification(this).createChannel(_channelID, _channelName);
            }

            // 푸시 초기화
            initBelnoVex();

            // 푸시 클릭 처리
            handlePushIntent(getIntent());

            // Auto-login runs in parallel with the version check; goMain waits for both before
            // leaving this screen.
            requestAutoLogin();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        Logger.d("onNewIntent called");
        // A new intent is only reported to the push SDK; deep-link routing in goMain reads
        // getIntent(), which this override does not replace.
        handlePushIntent(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();

        LottieAnimationView lottie_animation = findViewById(R.id.lottie_animation);
        // Listeners are removed when the activity stops, so later animation events no longer
        // change endAnimation or the splash image.
        lottie_animation.removeAllAnimatorListeners();
        lottie_animation.removeAllUpdateListeners();
    }

    public final void requestAutoLogin() {
        // Auto-login asks the server for a login key. Every outcome ends by setting
        // checkAutoLogin, so a failure here never blocks startup.
        Call<String> call = RestAdapter.createAPIString(this).autoLogin(UrlFactory.REST_AUTO_LOGIN);
        Logger.d("autoLogin Call REST_AUTO_LOGIN = " + call.request());
        Logger.d("autoLogin Call REST_AUTO_LOGIN header = " + call.request().headers().toString());
        
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Headers headers = response.headers();

                Logger.d("autoLogin Response header = " + response.headers().toString());
                Logger.d("autoLogin Response body = " + response.raw().body());
                Logger.d("autoLogin Response code = " + String.valueOf(response.code()));
                Logger.d("autoLogin response.isSuccessful() = " + response.isSuccessful());
                Logger.d("autoLogin response.body() = " + response.body());

                // A ResultCode header of "500" means the stored session is rejected: the user is
                // logged out locally and startup continues as a guest.
                if ("500".equals(headers.get("ResultCode"))) {
                    CommandManager.getInstance().logouted(IntroActivity.this);
                    User.getInstance().setLogin(false);

                    checkAutoLogin = true;
                    goMain();
                } else if (response.isSuccessful() && response.body() != null) {

                    String body = response.body();
                    try {
                        JSONObject json = new JSONObject(body);
                        // "key" is required; if it is missing, getString throws and the catch
                        // below treats it as a failure.
                        String key = json.getString("key");
                        // Builds a form-encoded body; for example, key "a b" becomes "key=a+b",
                        // and a retUrl "/m?x=1" adds "&retUrl=%2Fm%3Fx%3D1".
                        String postData = "key="+URLEncoder.encode(key, "UTF-8");
                        
                        String retUrl = "";
                        if (json.has("retUrl")) {
                            retUrl = json.getString("retUrl");
                            postData += "&retUrl="+URLEncoder.encode(retUrl, "UTF-8");
                        }
                        Logger.d("autoLogin key="+key);
                        Logger.d("autoLogin retUrl="+retUrl);

                        // The auto-login step is marked done only after logon completes, so goMain
                        // sees the updated login state.
                        CommandManager.getInstance().logon(IntroActivity.this, postData, true, true, new OnCompleteListener() {
                            @Override
                            public void onComplete(Object e) {
                                Logger.d("autoLogin login onComplete");
                                checkAutoLogin = true;
                                goMain();
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                        Logger.d("autoLogin JSON error="+e);
                        // Parse errors are sent to onFailure, so they also end with checkAutoLogin
                        // set and startup going on.
                        onFailure(call, new Throwable("autoLogin error"));
                    }
                } else {
                    // Non-success responses and empty bodies are handled like a network failure.
                    onFailure(call, new Throwable("autoLogin error"));
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Logger.d("autoLogin onFailure " + t.toString());

                // A failed call still counts as finished; the user carries on with whatever login
                // state User already holds.
                checkAutoLogin = true;
                goMain();
            }
        });
    }

    public final void showServerErrorAlert() {
        Logger.d("callAlertExit");
        // Posted to the UI thread because it is called from network callbacks; the activity state
        // is checked first, so no dialog is shown on a finishing or destroyed activity.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Check if activity is still valid before showing dialog
                if (!isFinishing() && !isDestroyed()) {
                    try {
                        AlertManager.checkingServer(IntroActivity.this, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                Exiter.exit(IntroActivity.this);
                            }
                        }).show();
                    } catch (android.view.WindowManager.BadTokenException e) {
                        Logger.e("IntroActivity: BadTokenException in callAlertExit - " + e.getMessage());
                    }
                } else {
                    Logger.d("callAlertExit: Activity is not valid, skipping dialog");
                }
            }
        });
    }

    /**
     * Routes the launch intent. The callback gets false when this method has already navigated or
     * finished, and true when goMain should do its normal agreement or web view step.
     */
    public final void handleAppScheme(final Intent intent, final DowhatHandler.DoWhatDeepLinkCallback callback) {
        Logger.d("checkAppScheme");

        Logger.d("intent.getData()="+intent.getData());
        // The deep-link helper runs first; only when it did not handle the intent are the later
        // sources checked.
        DowhatHandler.INSTANCE.processDeepLink(this, intent, new DowhatHandler.DoWhatDeepLinkCallback() {
            @Override
            public void onDeepLinkProcessed(boolean hasAppScheme) {
                if (hasAppScheme) {
                    // The data is cleared so the same link is not processed again from this
                    // intent.
                    intent.setData(null);
                    finish();
                    
                    callback.onDeepLinkProcessed(false);
                }
                else {
                    Logger.d("IntroActivity.checkAppScheme intent title=" + intent.getStringExtra("title") + ", body=" + intent.getStringExtra("body") + ", weblink=" + intent.getStringExtra("weblink") + ", data=" + intent.getStringExtra("data"));
                    // A deferred deep link stored on the application object takes priority over
                    // the intent's own URI and push extras.
                    if(App.getGlobalApplicationContext().deeperdDeeplink != null) {
                        String deeperdeeplink = App.getGlobalApplicationContext().deeperdDeeplink;
                        Bitmap screenBitmap = BitmapUtils.getBitmapFromActivity(IntroActivity.this);
                        CommandManager.getInstance().goToWebViewActivityWithBitmap(IntroActivity.this, deeperdeeplink, screenBitmap);
                        // Cleared after use so the deferred link opens only once.
                        App.getGlobalApplicationContext().deeperdDeeplink = null;

                        finish();


                        callback.onDeepLinkProcessed(false);
                    }
                    else {
                        Uri uri = intent.getData();
                        if (uri != null) {
                            // 어플리케이션 스키마로 실행된 경우
                            String url = uri.toString();
                            Logger.d("IntroActivity.checkAppScheme intent url=" + url);

                            if (url.startsWith("exampleapp://url")) {
                                String encrypted_url = url.substring(url.indexOf("?") + 1);
                                Logger.d("IntroActivity.checkAppScheme url=" + encrypted_url);
                                url = encrypted_url;
                                try {
                                    url = CommandManager.getInstance().decrypt(encrypted_url);

                                    // An empty decrypted result reports false without opening
                                    // anything, so goMain takes no further action for this launch.
                                    if (!GlobalUtil.isExist(url)) {
                                        callback.onDeepLinkProcessed(false);
                                        
                                        return;
                                    }

                                    Logger.d("IntroActivity.checkAppScheme decrypted url=" + url);
                                    // Relative paths are joined to the host; for example
                                    // "/event/1" becomes HOST + "/event/1".
                                    if (!url.startsWith("http")) {
                                        url = Constants.HOST + url;
                                    }

                                    Bitmap screenBitmap = BitmapUtils.getBitmapFromActivity(IntroActivity.this);
                                    CommandManager.getInstance().goToWebViewActivityWithBitmap(IntroActivity.this, url, screenBitmap);
                                    finish();

                                    callback.onDeepLinkProcessed(false);

                                    return;
                                } catch (Exception e) {
                                    // A decrypt failure falls through to the final true callback,
                                    // so startup continues normally.
                                    e.printStackTrace();

                                    Logger.d("IntroActivity.checkAppScheme decrypted url error!" + url);
                                }
                            } else if (url.startsWith("exampleapp://app_guide")) {
                                // The app_guide scheme opens the guide screen; any other scheme
                                // URI falls through to the normal start.
                                CommandManager.getInstance().goGuideActivity(IntroActivity.this);
                                finish();

                                callback.onDeepLinkProcessed(false);

                                return;
                            }
                        }
                        else {
                            // With no URI, the intent may come from a push tap; title and body are
                            // only logged.
                            String title = intent.getStringExtra("title");
                            String body = intent.getStringExtra("body");

                            Logger.d("checkAppScheme title=" + title);
                            Logger.d("checkAppScheme body=" + body);

                            String dataStr = intent.getStringExtra("data");
                            if (dataStr != null) {
                                try {
                                    // The data extra must be JSON with both messageID and
                                    // userData; if either is missing, getString throws and the
                                    // catch leads to the normal start.
                                    JSONObject json = new JSONObject(dataStr);
                                    String messageID = json.getString("messageID");
                                    String userData = json.getString("userData");

                                    Logger.d("checkAppScheme messageID=" + messageID);

                                    // A non-empty message ID is reported as opened by
                                    // KaonController.pushOpenSend before the payload is acted on.
                                    if (messageID != null && messageID.length() > 0) {
                                        // kaon 서버로 푸시 받았다는 Notice
                                        KaonController.pushOpenSend(messageID);
                                    }

                                    PushData data = MyFirebaseMessagingService.parsingData(userData);
                                    if (GlobalUtil.isExist(data.url)) {
                                        // Type 2 opens the URL in an external app with NEW_TASK
                                        // and reports false, without finishing this activity.
                                        if (data.type == 2) {
                                            Intent browserLink = new Intent(Intent.ACTION_VIEW);
                                            browserLink.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            browserLink.setData(Uri.parse(data.url));
                                            startActivity(browserLink);

                                            callback.onDeepLinkProcessed(false);
                                            
                                            return;
                                        } else if (data.type == 1) {
                                            String url = data.url;
                                            // Type 1 gets the same relative-path host prefix as
                                            // scheme URLs.
                                            if (!url.startsWith("http")) {
                                                url = Constants.HOST + url;
                                            }
                                            // 앱 호스트가 아닌 URL은 앱 웹뷰에 열지 않고 일반 시작으로 진행
                                            if (!WebViewActivity.isAppHostUrl(url)) {
                                                // URLs outside the app host are not opened in the
                                                // web view; true sends the user through the normal
                                                // start instead.
                                                callback.onDeepLinkProcessed(true);
                                                return;
                                            }

                                            // Any other type, or an empty URL, skips both branches
                                            // and reaches the final true callback.
                                            Bitmap screenBitmap = BitmapUtils.getBitmapFromActivity(IntroActivity.this);
                                            CommandManager.getInstance().goToWebViewActivityWithBitmap(IntroActivity.this, url, screenBitmap);
                                            finish();

                                            callback.onDeepLinkProcessed(false);

                                            return;
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        
                        // Reached when nothing was routed, so goMain goes on to the agreement
                        // screen or the main web view.
                        callback.onDeepLinkProcessed(true);
                    }
                }
            }
        });
    }

    /**
     * The result is read from the ResultCode response header: "200" carries version data, "204"
     * means no update, and anything else is an error.
     */
    public final void checkAppVersion() {
        Logger.d("버전체크");
        Call<ResponseBody> call = RestAdapter.createAPI(this).appVersion(UrlFactory.REST_URL_APP_VER);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                Headers headers = response.headers();

                Logger.d("Call request = " + call.request().toString());
                Logger.d("Call request header = " + call.request().headers().toString());
                Logger.d("Response raw header = " + response.headers().toString());
                Logger.d("Response raw = " + response.raw().body());
                Logger.d("Response code = " + String.valueOf(response.code()));
                Logger.d("ResultCode=" + headers.get("ResultCode"));

                if (GlobalUtil.checkNull(headers.get("ResultCode")).equals("200")) {

                    Logger.d("response.body()=" + String.valueOf(response.body()));
                    Logger.d("response.raw()=" + response.raw());
                    AppModel appModel = null;
                    try {
                        // The body is read and parsed inside the try; any failure here shows the
                        // server error alert, and the version step is never marked done.
                        String bodyStr = response.body().string();
                        Logger.d("bodyStr="+bodyStr);

                        appModel = new AppModel();
                        JSONObject json = new JSONObject(bodyStr);
                        // All five fields are required; a missing key throws a JSONException and
                        // takes the network error path.
                        appModel.linkUrl = json.getString("linkUrl");
                        appModel.msg = json.getString("msg");
                        appModel.mandatoryYn = json.getString("mandatoryYn");
                        appModel.releaseDt = json.getString("releaseDt");
                        appModel.ver = json.getString("ver");

                        Logger.d("appModel="+appModel);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Logger.d("gson.fromJson error="+e);

                        showNetworkError();
                        return;
                    }

                    processAppVersion(appModel);
                } else if (GlobalUtil.checkNull(headers.get("ResultCode")).equals("204")) {
                    Logger.d("업데이트가 없습니다.");
                    // 업데이트 없음.
                    checkVersion = true;
                    // No update: the version step is done, and goMain waits for auto-login if it
                    // has not reported yet.
                    goMain();
                } else {
                    showNetworkError();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Cancelled calls are ignored without an alert; every other failure shows the exit
                // dialog.
                if (call.isCanceled()) {
                    return;
                }
                showNetworkError();
            }
        });
    }
}

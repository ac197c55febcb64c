/*
 * Application class that keeps a process-wide singleton, loads four shared typefaces, configures
 * Logger and tracks whether the app is in the foreground. ProcessLifecycleOwner delivers ON_STOP
 * and ON_START to the two observer methods. On stop, the moment the app left the foreground is
 * written to time_START_BACKGROUND. AutoLoginBaseActivity reads that value on resume to decide
 * whether to log in again. Activities register themselves in topActivity while resumed. instance
 * is assigned at the start of onCreate, so anything set up later in onCreate can already call
 * getGlobalApplicationContext.
 */
package co.kr.miredex.HanhwaResort;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;

import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import co.kr.miredex.HanhwaResort.navi.TmapNavi;
import co.kr.miredex.HanhwaResort.sns.SnsManager;

import com.belnovex.android.BelnoVexManager;
import com.torbezo.mars.dowhat2020.DoWhatBaseApplication;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.FormatStrategy;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;

public class App extends MultiDexApplication implements LifecycleObserver {

    public String deeperdDeeplink;

    /**
     * Set in onCreate and cleared in onTerminate; volatile so a reader on another thread sees the
     * latest assignment.
     */
    public volatile static App instance = null;
    /**
     * Throws instead of returning null, so a call before onCreate or after onTerminate fails
     * immediately.
     */
    public static App getGlobalApplicationContext() { //global_context
        if(instance == null)
            throw new IllegalStateException("this application is null");
        return instance;
    }
    /**
     * Set on resume and cleared on pause/destroy by the base activities, and only while that
     * activity is still the registered one.
     */
    public static Activity topActivity;
    public static Activity getTopActivity() {
        return topActivity;
    }
    public static void setTopActivity(Activity activity) {
        topActivity = activity;
    }

    @Override public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Loads classes from secondary dex files before onCreate runs.
        MultiDex.install(base);
    }

    //font
    public Typeface fontRegular, fontLight, fontMedium, fontBold;
    public Typeface getFontBold() {return fontBold;}
    public Typeface getFontLight() {return fontLight;}
    public Typeface getFontMedium() {return fontMedium;}
    public Typeface getFontRegular() {return fontRegular;}

    //background
    public static boolean isBACKGROUND = false;
    /**
     * Epoch milliseconds at which the app last went to the background; 0 means no background
     * period is pending.
     */
    public static long time_START_BACKGROUND = 0;

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onAppBackgrounded() {
        Logger.d("onAppBackgrounded");
        isBACKGROUND = true;
        time_START_BACKGROUND = System.currentTimeMillis();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onAppForegrounded() {
        Logger.d("onAppForegrounded");
        isBACKGROUND = false;

        try {
            // The reset is delayed 300 ms, which leaves the timestamp readable for a short window
            // after returning to the foreground; the Handler binds to the calling thread's Looper.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    time_START_BACKGROUND = 0;
                }
            }, 300);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        // 폰트 넣기
        fontRegular = Typeface.createFromAsset(getAssets(), "fonts/notosanskr_regular_hestia.otf");
        fontLight = Typeface.createFromAsset(getAssets(), "fonts/notosanskr_light_hestia.otf");
        fontMedium = Typeface.createFromAsset(getAssets(), "fonts/notosanskr_medium_hestia.otf");
        fontBold = Typeface.createFromAsset(getAssets(), "fonts/notosanskr_bold_hestia.otf");

        // Each log shows two stack frames, skips seven wrapper frames and uses the tag "LOA".
        FormatStrategy formatStrategy = PrettyFormatStrategy.newBuilder()
                .methodCount(2)
                .methodOffset(7)
                .tag("LOA")
                .build();
        // isLoggable returns BuildConfig.DEBUG, so with DEBUG false, as in this build, all Logger
        // output is dropped.
        Logger.addLogAdapter(new AndroidLogAdapter(formatStrategy) {
            @Override public boolean isLoggable(int priority, @Nullable String tag) {
                return BuildConfig.DEBUG;
            }
        });

        // Background, Foregroud 처리
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        // Starts with no background period, so the first resume never triggers auto-login.
        time_START_BACKGROUND = 0;

        // SNS
        SnsManager.getInstance().init(this);

        // Init Navi
        TmapNavi.getInstance();

        // SDK initialisation
        DoWhatBaseApplication.INSTANCE.initApplication(this);

        // The key and secret come from string resources, not code.
        BelnoVexManager.setAppKey(getString(R.string.belnovex_app_key));
        BelnoVexManager.setAppSecret(getString(R.string.belnovex_app_secret));
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // After this, getGlobalApplicationContext throws.
        instance = null;
    }

}

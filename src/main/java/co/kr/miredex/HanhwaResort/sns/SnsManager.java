/*
 * Picks the Kakao or Naver controller by type name, compared ignoring case, and passes login and
 * unlink to it. Both controllers are made once with the shared instance. init sets up both SDKs
 * with keys from string resources, and create binds the controllers to an activity, so both must
 * run before a login. An unknown type is answered through the listener at once: an error for
 * login, false for unlink.
 */
package co.kr.miredex.HanhwaResort.sns;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import co.kr.miredex.HanhwaResort.R;

import com.kakao.sdk.common.KakaoSdk;
import com.navercorp.nid.NaverIdLoginSDK;
import com.orhanobut.logger.Logger;

import java.util.Map;

/**
 * Entry to SNS sign-in: "KAKAO" or "NAVER" picks the controller. init sets up the SDKs once per
 * process, create binds the controllers to the main web screen.
 */
public class SnsManager {
    public interface OnLoginListener {
        void onComplete(String snsType, Map<String, String> snsUserInfo);

        void onCompleteKakaoSync(Map<String, String> snsUserInfo, Map<String, String> serviceUseInfo);

        void onError(String error);
    }

    public interface OnLogoutListener {
        void onComplete(boolean success);
    }

    public interface OnUnlinkListener {
        void onComplete(boolean success);
    }

    public static final String KAKAO = "KAKAO";
    public static final String NAVER = "NAVER";

    /**
     * Volatile for the double-checked creation in getInstance.
     */
    public static volatile SnsManager instance;

    /**
     * Made once with the instance and reused for every screen; create only rebinds them.
     */
    public KakaoController kakaoController = new KakaoController();
    public NaverController naverController = new NaverController();

    public static SnsManager getInstance() {
        if (instance == null) {
            synchronized (SnsManager.class) {
                if (instance == null) {
                    instance = new SnsManager();
                }
            }
        }
        return instance;
    }

    public void init(Context context) {
        KakaoSdk.init(context, context.getString(R.string.kakao_app_key));
        // Naver's SDK takes the client id, the client secret and the app's name.
        NaverIdLoginSDK.INSTANCE.initialize(context, context.getString(R.string.naver_client_id),
                context.getString(R.string.naver_client_secret), context.getString(R.string.app_name));
    }

    public void create(Activity activity) {
        kakaoController.init(activity);
        naverController.init(activity);
    }

    public void login(String snsType, OnLoginListener listener) {
        // A plain login asks for no service terms.
        login(snsType, false, listener);
    }

    /** checkServiceTerms (Kakao only): also report the agreed service terms (Kakao Sync). */
    public void login(String snsType, boolean checkServiceTerms, OnLoginListener listener) {
        Logger.d("SnsManager.login " + snsType);
        if (KAKAO.equalsIgnoreCase(snsType)) {
            kakaoController.login(listener, checkServiceTerms);
        } else if (NAVER.equalsIgnoreCase(snsType)) {
            naverController.login(listener);
        } else if (listener != null) {
            // With no listener, an unknown type is ignored.
            listener.onError("unknown sns type " + snsType);
        }
    }

    public void unlink(String snsType, OnUnlinkListener listener) {
        if (KAKAO.equalsIgnoreCase(snsType)) {
            kakaoController.unlink(listener);
        } else if (NAVER.equalsIgnoreCase(snsType)) {
            naverController.unlink(listener);
        } else if (listener != null) {
            listener.onComplete(false);
        }
    }

    /** True when an SNS sign-in consumed the result. The SDKs here answer by callback, so none does. */
    public boolean onActivityResultReturn(int requestCode, int resultCode, Intent data) {
        // Always false, so the caller handles every result itself.
        return false;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the Naver controller is given the result.
        naverController.onActivityResult(requestCode, resultCode, data);
    }
}

/*
 * Holds the listeners of the running sign-in, sign-out and unlink requests and forwards results to
 * them. Each call method does nothing when its listener is unset, so results that arrive after
 * destroy are dropped.
 */
package co.kr.miredex.HanhwaResort.sns;

import java.util.Map;

/**
 * Common part of the SNS controllers: the listeners of the running request and the calls that
 * report to them.
 */
public class SNSController {
    public SnsManager.OnLoginListener loginListener;
    public SnsManager.OnLogoutListener logoutListener;
    public SnsManager.OnUnlinkListener unlinkListener;

    /**
     * Drops all three listeners so that a late SDK answer cannot reach a closed screen.
     */
    public void destroy() {
        loginListener = null;
        logoutListener = null;
        unlinkListener = null;
    }

    public void callLoginComplete(String snsType, Map<String, String> userInfo) {
        if (loginListener != null) {
            loginListener.onComplete(snsType, userInfo);
        }
    }

    /**
     * Kakao Sync form, which carries the user's data together with the agreed service terms.
     */
    public void callLoginCompleteKakaoSync(Map<String, String> userInfo, Map<String, String> serviceTerms) {
        if (loginListener != null) {
            loginListener.onCompleteKakaoSync(userInfo, serviceTerms);
        }
    }

    public void callLoginError(String error) {
        if (loginListener != null) {
            loginListener.onError(error);
        }
    }

    public void callLogoutComplete(boolean success) {
        if (logoutListener != null) {
            logoutListener.onComplete(success);
        }
    }

    public void callUnlinkComplete(boolean success) {
        if (unlinkListener != null) {
            unlinkListener.onComplete(success);
        }
    }
}

/*
 * Exposes a small JavaScript interface that lets the page log events, hand an identity to the
 * BelnoVexManager push SDK, read a fixed version string and check that the bridge answers. Page
 * script calls the @JavascriptInterface methods through the WebView, and the held WebViewActivity
 * serves as the context for the SDK.
 */
package co.kr.miredex.HanhwaResort.view.webview;

import android.webkit.JavascriptInterface;

import co.kr.miredex.HanhwaResort.activity.WebViewActivity;

import com.belnovex.android.BelnoVexManager;
import com.belnovex.android.NetworkUtility;
import com.orhanobut.logger.Logger;

import org.json.JSONObject;

public class FBPushJavascriptBridege {
    public static final String TAG = "FBPushJavascriptBridege";

    /**
     * Used only as the context passed to BelnoVexManager.getInstance.
     */
    private final WebViewActivity activity;

    public FBPushJavascriptBridege(WebViewActivity activity) {
        this.activity = activity;
    }

    /**
     * logEvent(String event) 함수
     * */
    @JavascriptInterface
    public void logEvent(String event) {
        Logger.w(TAG, "이벤트 로그: " + event);
    }

    /**
     * setIdentity(String nbId) 함수
     * 웹 페이지에서 파라미터로 전달 받은 _NB_ID 값을 핑거푸시 SDK에 설정
     * 
     * @param nbId FBPush _NB_ID 값
     * */
    @JavascriptInterface
    public void setIdentity(String nbId) {
        Logger.w(TAG + " setIdentity called with _NB_ID: " + nbId);
        try {
            // A null or blank id is logged and dropped before it reaches the SDK.
            if (nbId == null || nbId.trim().isEmpty()) {
                Logger.e(TAG + " setIdentity: _NB_ID is null or empty");
                return;
            }
            // Both listener outcomes are only logged, and the page gets no return value either
            // way.
            BelnoVexManager.getInstance(activity).setIdentity(nbId, new NetworkUtility.ObjectListener() {

                    @Override
                    public void onError(String code, String message) {
                        Logger.e(TAG + " BelnoVexManager(setIdentity) error - code: " + code + " | message: " + message);
                    }

                    @Override
                    public void onComplete(String code, String message, JSONObject jsonObject) {
                    Logger.d(TAG + " BelnoVexManager(setIdentity) success - jsonObject: " + (jsonObject != null ? jsonObject.toString() : "null"));
                }
            });
        } catch (Exception e) {
            // Wraps the exception in an array to pass it as the Logger argument list.
            Object[] error = {e};
            Logger.e(TAG + " setIdentity exception: " + e.getMessage(), error);
        }
    }

    /**
     * getVersion() 함수
     * 고정된 버전 문자열을 반환
     * */
    @JavascriptInterface
    public String getVersion() {
        Logger.w(TAG + " getVersion called");
        return "1.0.0";
    }

    /**
     * isAvailable() 함수
     * JavaScript 함수 호출 가능 여부 확인함
     * */
    @JavascriptInterface
    public boolean isAvailable() {
        Logger.w(TAG + " isAvailable called - JavaScript interface is working");
        return true;
    }
}

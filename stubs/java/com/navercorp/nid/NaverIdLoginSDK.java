// Stand-in for the Naver login SDK (com.navercorp.nid), which the registry does not serve.
package com.navercorp.nid;

import android.content.Context;

import com.navercorp.nid.oauth.OAuthLoginCallback;

/** No Naver server here: authenticate always succeeds with a stand-in token pair. */
public final class NaverIdLoginSDK {
    public static final NaverIdLoginSDK INSTANCE = new NaverIdLoginSDK();

    private String accessToken;
    private String refreshToken;

    private NaverIdLoginSDK() {
    }

    /**
     * Ignores its arguments; Naver's SDK keeps the client id, secret and name for login.
     */
    public void initialize(Context context, String clientId, String clientSecret, String clientName) {
    }

    public void authenticate(Context context, OAuthLoginCallback callback) {
        accessToken = "standin-naver-access-token";
        refreshToken = "standin-naver-refresh-token";
        callback.onSuccess();
    }

    public void logout() {
        accessToken = null;
        refreshToken = null;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }
}

// Stand-in for the Naver login SDK (com.navercorp.nid), which the registry does not serve.
package com.navercorp.nid.oauth;

import com.navercorp.nid.NaverIdLoginSDK;
import com.navercorp.nid.profile.NidProfileCallback;
import com.navercorp.nid.profile.data.NidProfile;
import com.navercorp.nid.profile.data.NidProfileResponse;

/** Profile and token calls answered locally: a signed-in user gets one fixed guest profile. */
public class NidOAuthLogin {
    public void callProfileApi(NidProfileCallback<NidProfileResponse> callback) {
        if (NaverIdLoginSDK.INSTANCE.getAccessToken() == null) {
            callback.onFailure(401, "not logged in");
            return;
        }
        NidProfile profile = new NidProfile("standin-naver-id", "guest", "guest@example.com");
        callback.onSuccess(new NidProfileResponse(profile));
    }

    public void callDeleteTokenApi(OAuthLoginCallback callback) {
        if (NaverIdLoginSDK.INSTANCE.getAccessToken() == null) {
            callback.onFailure(401, "not logged in");
            return;
        }
        NaverIdLoginSDK.INSTANCE.logout();
        callback.onSuccess();
    }
}

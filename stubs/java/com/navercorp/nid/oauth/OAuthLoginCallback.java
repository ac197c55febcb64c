// Stand-in for the Naver login SDK (com.navercorp.nid), which the registry does not serve.
package com.navercorp.nid.oauth;

public interface OAuthLoginCallback {
    void onSuccess();

    void onFailure(int httpStatus, String message);

    void onError(int errorCode, String message);
}

// Stand-in for the Naver login SDK (com.navercorp.nid), which the registry does not serve.
package com.navercorp.nid.profile;

public interface NidProfileCallback<T> {
    void onSuccess(T result);

    void onFailure(int httpStatus, String message);

    void onError(int errorCode, String message);
}

// Stand-in for the push SDK (com.belnovex.android), which the registry does not serve.
package com.belnovex.android;

import android.graphics.Bitmap;

import org.json.JSONObject;

/** The SDK's result callbacks. */
public class NetworkUtility {
    public interface ObjectListener {
        void onComplete(String code, String message, JSONObject jsonObject);

        void onError(String code, String message);
    }

    public interface NetworkBitmapListener {
        void onComplete(String code, String message, Bitmap bitmap);

        void onError(String code, String message);
    }
}

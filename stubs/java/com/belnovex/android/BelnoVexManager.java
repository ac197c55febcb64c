// Stand-in for the push SDK (com.belnovex.android), which the registry does not serve.
package com.belnovex.android;

import android.content.Context;
import android.os.Bundle;

import org.json.JSONObject;

/**
 * No push server here: every request answers at once with success ("0000") and the stand-in keeps
 * only what the app set (keys, identity).
 */
public class BelnoVexManager {
    public static final String CODE_OK = "0000";

    public static String appKey;
    public static String appSecret;
    private static BelnoVexManager instance;

    public final Context context;
    public String identity;
    private final Segment segment = new Segment();

    /** Segment targeting: the identity the app gave. */
    public static class Segment {
        public String identity;

        public void setIdentity(String identity) {
            this.identity = identity;
        }
    }

    private BelnoVexManager(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized BelnoVexManager getInstance(Context context) {
        if (instance == null) {
            instance = new BelnoVexManager(context);
        }
        return instance;
    }

    public static void setAppKey(String key) {
        appKey = key;
    }

    public static void setAppSecret(String secret) {
        appSecret = secret;
    }

    public static String getMessageLabel(Bundle data) {
        return data.getString("data.labelCode", "");
    }

    public static String getPushMode(Bundle data) {
        return data.getString("data.pushMode", "");
    }

    public Segment getSegment() {
        return segment;
    }

    public void setDevice(NetworkUtility.ObjectListener listener) {
        ok(listener);
    }

    public void setIdentity(String identity, NetworkUtility.ObjectListener listener) {
        this.identity = identity;
        segment.setIdentity(identity);
        ok(listener);
    }

    public void checkPush(String msgTag, String pushMode, String labelCode, NetworkUtility.ObjectListener listener) {
        ok(listener);
    }

    public void requestReadMessage(String campaignIdx, String messageIdx, NetworkUtility.ObjectListener listener) {
        ok(listener);
    }

    public void requestCheckMessage(String campaignIdx, String messageIdx, NetworkUtility.ObjectListener listener) {
        ok(listener);
    }

    /** No image host here: reports that the image could not be had. */
    public void getAttachedImageURL(String imageUrl, NetworkUtility.NetworkBitmapListener listener) {
        listener.onError("404", "no image");
    }

    private static void ok(NetworkUtility.ObjectListener listener) {
        if (listener != null) {
            listener.onComplete(CODE_OK, "success", new JSONObject());
        }
    }
}

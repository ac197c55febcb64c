// Stand-in for the push SDK (com.belnovex.android), which the registry does not serve.
package com.belnovex.android;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

/** FCM service of the push SDK: hands each message's data to onMessage as a Bundle. */
public abstract class BelnoVexFcmListener extends FirebaseMessagingService {
    public abstract void onMessage(Context context, Bundle data);

    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        Bundle data = new Bundle();
        for (Map.Entry<String, String> e : remoteMessage.getData().entrySet()) {
            data.putString(e.getKey(), e.getValue());
        }
        onMessage(this, data);
    }
}

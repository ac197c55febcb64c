/*
 * Handles a tap on a push notification without changing screens. It passes the message tag, push
 * mode and label code from the intent to BelnoVexManager.checkPush, then cancels the notification
 * by its id. The cancel does not wait for the report, whose callbacks only log.
 */
package co.kr.miredex.HanhwaResort.push;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.belnovex.android.BelnoVexManager;
import com.belnovex.android.NetworkUtility;
import com.orhanobut.logger.Logger;

import org.json.JSONObject;

/**
 * Tap on a push notification while the app is in front (IntentService sends it): reports the
 * open to the push server and removes the notification; the visible screen stays.
 */
public class NotificationClickReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.d("NotificationClickReceiver msgTag=" + intent.getStringExtra("msgTag"));
        BelnoVexManager.getInstance(context).checkPush(intent.getStringExtra("msgTag"),
                intent.getStringExtra("pushMode"), intent.getStringExtra("labelCode"), new NetworkUtility.ObjectListener() {
                    @Override
                    public void onComplete(String code, String message, JSONObject jsonObject) {
                        Logger.d("NotificationClickReceiver checkPush onComplete: " + code);
                    }

                    @Override
                    public void onError(String code, String message) {
                        Logger.d("NotificationClickReceiver checkPush onError: " + code);
                    }
                });
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            // A missing notificationId extra cancels id 0.
            manager.cancel(intent.getIntExtra("notificationId", 0));
        }
    }
}

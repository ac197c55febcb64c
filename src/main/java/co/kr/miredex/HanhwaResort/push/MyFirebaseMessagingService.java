/*
 * Receives FCM messages and tokens. Each token is stored in preferences under PREF_PUSH_TOKEN,
 * where KaonController reads it. A message goes first to DowhatHandler. Only when that declines
 * does showNotification build a high-importance notification, whose tap opens IntroActivity with
 * the title, the body and a JSON of messageID and userData. parsingData later turns that userData
 * into a PushData.
 */
package co.kr.miredex.HanhwaResort.push;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import co.kr.miredex.HanhwaResort.App;
import co.kr.miredex.HanhwaResort.R;
import co.kr.miredex.HanhwaResort.activity.IntroActivity;
import co.kr.miredex.HanhwaResort.util.GlobalUtil;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.orhanobut.logger.Logger;
import com.torbezo.mars.dowhat2020.helper.DowhatHandler;

import java.util.Map;

import org.json.JSONObject;

/**
 * FCM entry: concierge pushes go to the concierge library, the app's own ones (title, body,
 * messageID, userData) become a notification that opens IntroActivity with them.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {
    public static final String PREF_PUSH_TOKEN = "PREF_PUSH_TOKEN";

    public static void setToken(String token) {
        GlobalUtil.setPref(App.getGlobalApplicationContext(), PREF_PUSH_TOKEN, token);
    }

    /** userData is JSON {"type": 1|2, "url": "..."}; an unreadable one gives an empty PushData. */
    public static PushData parsingData(String userData) {
        PushData data = new PushData();
        try {
            JSONObject json = new JSONObject(userData);
            // optInt also accepts a numeric string, so "type":"1" gives 1; a missing type gives 0.
            data.type = json.optInt("type", 0);
            // optString with a null fallback leaves url null when the key is absent.
            data.url = json.optString("url", null);
        } catch (Exception e) {
            Logger.d("parsingData error=" + e);
        }
        return data;
    }

    @Override
    public void onNewToken(@NonNull String token) {
        super.onNewToken(token);
        // Stored at once so the push-open report can name the device.
        setToken(token);
    }

    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        Map<String, String> data = remoteMessage.getData();
        Logger.d("onMessageReceived data=" + data);
        // A true result means the library handled the message, so the app shows no notification of
        // its own.
        if (DowhatHandler.INSTANCE.processPush(data)) {
            return;
        }
        showNotification(this, data);
    }

    public static void showNotification(Context context, Map<String, String> data) {
        // Falls back to the app name only when the title key is absent.
        String title = data.containsKey("title") ? data.get("title") : context.getString(R.string.app_name);
        String body = GlobalUtil.checkNull(data.get("body"));

        JSONObject json = new JSONObject();
        try {
            // Both values go into one JSON string extra, so IntroActivity receives them as a unit;
            // missing values pass through checkNull.
            json.put("messageID", GlobalUtil.checkNull(data.get("messageID")));
            json.put("userData", GlobalUtil.checkNull(data.get("userData")));
        } catch (Exception e) {
            e.printStackTrace();
        }

        Intent intent = new Intent(context, IntroActivity.class);
        // NEW_TASK is needed to start an activity from a service context; CLEAR_TOP drops any
        // screens above an existing IntroActivity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("title", title);
        intent.putExtra("body", body);
        intent.putExtra("data", json.toString());
        // The same number serves as request code and notification id. Two pushes with the same
        // title and body replace each other, and FLAG_UPDATE_CURRENT gives the kept PendingIntent
        // the newer extras. Recent Android levels require a mutability flag such as
        // FLAG_IMMUTABLE.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, Math.abs((title + body).hashCode()), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        String channelId = context.getString(R.string.default_notification_channel_id);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channels exist from Android O. Creating an existing channel id again leaves that
            // channel as it was, so this call can run for every message.
            manager.createNotificationChannel(new NotificationChannel(channelId,
                    context.getString(R.string.default_notification_channel_name), NotificationManager.IMPORTANCE_HIGH));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(body)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        manager.notify(Math.abs((title + body).hashCode()), builder.build());
    }
}

/*
 * Receives push messages from the BelnoVex listener and posts them as system notifications.
 * onMessage passes the data Bundle to handleBundle, which logs every key, reads the data.* fields
 * with defaults and calls showNotification. That method picks the tap target: a web link opens
 * WebViewActivity, otherwise IntroActivity, but when the app is in the foreground or visible and
 * there is no link, the tap goes to NotificationClickReceiver as a broadcast. When an image is
 * flagged, a text notification is posted first and the same id is re-posted from the main thread
 * after a background download.
 */
package co.kr.miredex.HanhwaResort.push;

import android.app.ActivityManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.core.app.NotificationCompat;

import co.kr.miredex.HanhwaResort.R;
import co.kr.miredex.HanhwaResort.activity.IntroActivity;
import co.kr.miredex.HanhwaResort.activity.WebViewActivity;
import co.kr.miredex.HanhwaResort.config.Constants;
import co.kr.miredex.HanhwaResort.util.ColorUtils;

import com.belnovex.android.BelnoVexFcmListener;
import com.belnovex.android.BelnoVexManager;
import com.orhanobut.logger.Logger;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * BelnoVex listener that turns incoming push data into a notification, deciding where a tap
 * leads.
 */
public class IntentService extends BelnoVexFcmListener {

    /**
     * 알림 클릭용 Activity PendingIntent 생성
     * Android 12 이상에서는 FLAG_IMMUTABLE 사용, 이하에서는 기존 방식 사용
     */
    public final PendingIntent createActivityPendingIntent(Intent intent) {
        try {
            // FLAG_UPDATE_CURRENT makes a later call with the same request code replace the stored
            // extras instead of keeping the first message's data.
            int flags = PendingIntent.FLAG_UPDATE_CURRENT;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // 안드로이드 12 이상: IMMUTABLE 필수
                flags |= PendingIntent.FLAG_IMMUTABLE;
            } else {
                // 안드로이드 11 이하: IMMUTABLE 없음
            }
            // The request code is derived from the intent and its extras, so notifications for
            // different messages keep separate PendingIntents.
            return PendingIntent.getActivity(this, intent.toUri(0).hashCode(), intent, flags);
        } catch (Exception e) {
            // Retries with FLAG_UPDATE_CURRENT alone and returns null if that also throws, so
            // callers must check for null.
            Logger.e("Error creating compatible PendingIntent: " + e.getMessage());
            try {
                return PendingIntent.getActivity(this, intent.toUri(0).hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
            } catch (Exception fallbackException) {
                Logger.e("Failed to create PendingIntent with basic flags: " + fallbackException.getMessage());
                return null;
            }
        }
    }


    /**
     * Builds and posts one notification per call; msgTag, pushMode and labelCode only ride along
     * as extras, while img and imgUrl also choose the image path. Any exception is logged and
     * swallowed here.
     */
    public final void showNotification(final String title, final String body,String msgTag, String pushMode, final String webLink, final String labelCode, final String img, final String imgUrl) {
        try {
            // DeepLink 존재 여부 확인
            boolean hasDeepLink = webLink != null && !webLink.isEmpty();

            // Intent 생성 - DeepLink 유무에 따라 분기
            Intent intent = null;
            // hasDeepLink is true for any non-null, non-empty webLink, so an empty string behaves
            // like a missing link.
            if (hasDeepLink) {
                // DeepLink가 있는 경우: WebViewActivity로 바로 연결
                Logger.d("Creating Intent for WebViewActivity with DeepLink: " + webLink);
                intent = new Intent(this, WebViewActivity.class);

                // gourl 파라미터로 URL 전달
                String fullUrl = webLink.startsWith("http") ? webLink : Constants.HOST + webLink;
                // A link starting with "http" (which also covers "https") is kept unchanged;
                // anything else, such as the path "/notice/3", becomes Constants.HOST +
                // "/notice/3".
                intent.putExtra("gourl", fullUrl);
                intent.putExtra("from", "PushNotification");
                intent.putExtra("fromBitmap", true);
                intent.putExtra("isNew", false);

                // NewTask + SingleTop 플래그 - 중복 생성 방지
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("deepLinkUrl", fullUrl);
                intent.putExtra("hasDeepLink", true);
                Logger.d("WebViewActivity Intent created with gourl: " + fullUrl);
            } else {
                // DeepLink가 없는 경우: IntroActivity로 연결
                Logger.d("Creating Intent for IntroActivity (no DeepLink)");
                intent = new Intent(this, IntroActivity.class);
                // CLEAR_TOP with SINGLE_TOP brings an existing IntroActivity to the top and
                // delivers this intent to it instead of stacking a new instance.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            }

            // 공통 extras 추가 (모든 경우에 동일)
            intent.putExtra("title", title);
            // The body text goes under both message and body, so a reader of either key gets it.
            intent.putExtra("message", body);
            intent.putExtra("body", body);
            intent.putExtra("msgTag", msgTag);
            intent.putExtra("pushMode", pushMode);
            intent.putExtra("labelCode", labelCode);
            intent.putExtra("img", img);
            intent.putExtra("imgUrl", imgUrl);
            intent.putExtra("isBelnoVex", true);
            Logger.d("Final Intent target: " + intent.getComponent());
            Logger.d("Intent extras count: " + (intent.getExtras() != null ? intent.getExtras().size() : 0));

            // 앱 실행 여부 확인
            boolean isAppRunning = isAppRunning();
            Logger.d("App running status: " + isAppRunning);
            Logger.d("HasDeepLink: " + hasDeepLink);

            // 일관된 notificationId 생성 - Intent 타입과 무관하게 동일한 패턴 사용
            int notificationId = Math.abs((title.hashCode() + body.hashCode()));
            Logger.d("Generated notificationId: " + notificationId);

            // 핀푸시 알림 클릭을 위한 PendingIntent 생성
            PendingIntent pendingIntent = null;
            // Only the foreground-or-visible, no-link case goes to the broadcast receiver; every
            // other case opens an activity directly.
            if (isAppRunning && !hasDeepLink) {
                // 앱이 실행 중이고 DeepLink가 없을 때만 BroadcastReceiver 사용
                Logger.d("앱이 실행 중이고 DeepLink가 없으면 BroadcastReceiver로 백그라운드 처리");
                Intent clickIntent = new Intent(this, NotificationClickReceiver.class);
                clickIntent.setAction("co.kr.miredex.NOTIFICATION_CLICKED");
                clickIntent.putExtra("title", title);
                clickIntent.putExtra("message", body);
                clickIntent.putExtra("body", body);
                clickIntent.putExtra("msgTag", msgTag);
                clickIntent.putExtra("pushMode", pushMode);
                clickIntent.putExtra("labelCode", labelCode);
                clickIntent.putExtra("isBelnoVex", true);
                clickIntent.putExtra("notificationId", notificationId);

                try {
                    // The request code is the notificationId, so each distinct message keeps its
                    // own broadcast PendingIntent; if creation throws, pendingIntent stays null
                    // and the notification is posted without a tap action.
                    pendingIntent = PendingIntent.getBroadcast(
                        this,
                        notificationId, // 고유한 notificationId 사용
                        clickIntent,
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? 
                            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE : 
                            PendingIntent.FLAG_UPDATE_CURRENT
                    );
                    Logger.d("PendingIntent.getBroadcast created successfully: " + pendingIntent);
                } catch (Exception e) {
                    Logger.e("Error creating PendingIntent.getBroadcast: " + e.getMessage());
                    e.printStackTrace();
                }
            } else {
                // 앱이 실행 중이지만 DeepLink가 있을 때 / 앱이 실행 중이지 않을 때: PendingIntent.getActivity 사용
                pendingIntent = createActivityPendingIntent(intent);
                // On the activity path a null PendingIntent ends the method before anything is
                // posted.
                if (pendingIntent == null) {
                    Logger.e("Failed to create PendingIntent, notification will not be clickable");
                    return;
                }

                if (isAppRunning && hasDeepLink) {
                    Logger.d("App is running with DeepLink - creating clickable notification");
                } else {
                    Logger.d("App is not running - creating clickable notification");
                }
            }

            // Notification의 ID
            String channelId = getString(R.string.default_notification_channel_id);

            // 오레오 버전 이상을 위한 채널 생성
            ensureNotificationChannel(channelId);

            Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

            // DELETE 체크 받는 Intent 생성
            Intent deleteIntent = new Intent();
            // Every notification shares request code 0 for this delete PendingIntent, and
            // FLAG_UPDATE_CURRENT keeps a single instance of it.
            PendingIntent pendingDeleteIntent = PendingIntent.getBroadcast(this, 0, deleteIntent,
                    Build.VERSION.SDK_INT < Build.VERSION_CODES.S ?
                            PendingIntent.FLAG_UPDATE_CURRENT :
                            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            // Sound, vibration, lights and priority set here apply per notification only below
            // Android 8.0; from then on the channel from ensureNotificationChannel governs them.
            // The vibrate array alternates wait and buzz durations in milliseconds.
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, channelId)
                    .setSmallIcon(R.mipmap.ic_launcher) // ic_launcher 사용
                    .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))
                    .setContentTitle(title)
                    .setContentText(body)
                    .setAutoCancel(true)
                    .setSound(defaultSoundUri)
                    .setVibrate(new long[]{0, 500, 600, 1000})
                    .setLights(0xFFFF00FF, 500, 500)
                    .setContentIntent(pendingIntent)
                    .setDeleteIntent(pendingDeleteIntent)
                    .setPriority(NotificationCompat.PRIORITY_HIGH);

            // 노티피케이션 사진 변경 (imgUrl이 없거나 비어있으면 0 처리)
            if ("1".equals(img) && imgUrl != null && !imgUrl.isEmpty()) {
                // Reached only when img is exactly "1" and imgUrl is non-empty; the defaults "0"
                // and "" from handleBundle lead to the text-only branch.
                Logger.d("Notification has image, setting big picture style: " + imgUrl);
                // 먼저 텍스트만 있는 노티피케이션을 생성
                notificationBuilder.setStyle(new NotificationCompat.BigTextStyle()
                        .bigText(body)
                        .setSummaryText("이미지 로딩 중..."));

                NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                if (manager != null) {
                    // Posting before the download lets the message appear at once; the later post
                    // with the same id replaces it.
                    manager.notify(notificationId, notificationBuilder.build());
                    Logger.d("Initial notification displayed, loading image...");
                }

                // The same builder is handed to the background task and changed later on the main
                // thread, so it must not be reused here after this call.
                loadImageInBackground(imgUrl, title, body, notificationBuilder, notificationId);
            } else {
                // 이미지가 없을 경우 Notification.BigTextStyle 추가
                notificationBuilder.setStyle(new NotificationCompat.BigTextStyle().bigText(body));

                // The accent color is set here only for the text path; the image path sets it in
                // updateNotificationImage.
                notificationBuilder.setColor(ColorUtils.getColor(this, R.color.colorAccent));

                NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                if (manager != null) {
                    manager.notify(notificationId, notificationBuilder.build());
                    Logger.d("FCM notification created successfully");
                }
            }
        } catch (Exception e) {
            Logger.e("Error creating FCM notification: " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Creates the high-importance channel that every notification here is posted to, and does
     * nothing below Android 8.0. Calling it on each message does not add duplicates, because the
     * platform keeps one channel per id.
     */
    public final void ensureNotificationChannel(String channelId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                String channelName = getString(R.string.default_notification_channel_name);
                NotificationChannel channel = new NotificationChannel(
                    channelId, 
                    channelName,
                    NotificationManager.IMPORTANCE_HIGH
                );

                channel.setDescription("Acme 푸시 알림");
                channel.enableLights(true);
                channel.setLightColor(0xFFFF00FF);
                channel.enableVibration(true);
                channel.setVibrationPattern(new long[]{0, 500, 600, 1000});

                NotificationManager notificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                // Android 8.0 (API 26) 이상에서는 채널을 생성해야 함
                if (notificationManager != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    notificationManager.createNotificationChannel(channel);
                }
            } catch (Exception e) {
                Logger.e("Error creating notification channel: " + e.getMessage());
            }
        }
    }

    /**
     * Returns the data.weblink value, or null when it is missing or empty; a null Bundle throws
     * inside the try and also yields null.
     */
    public final String extractWebLink(Bundle data) {
        try {
            // 링크는 data.weblink 키로 전달됨
            String webLink = data.getString("data.weblink");
            if (webLink != null && !webLink.isEmpty()) {
                Logger.d("Found weblink: " + webLink);
                return webLink;
            }
            Logger.d("No weblink found in BelnoVex data");
        } catch (Exception e) {
            Logger.e("Error extracting web link from BelnoVex data: " + e.getMessage());
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Does nothing beyond a log line when data is null. Logging every key first shows the raw
     * payload even when a field read below is missing.
     */
    public final void handleBundle(Bundle data) {
        // FCM data 객체 전체를 로그로 출력
        Logger.d("=== BelnoVex Bundle Data Debug ===");
        if (data != null) {
            Set<String> keys = data.keySet();
            for (String key : keys) {
                Object value = data.get(key);
                Logger.d("Bundle key: " + key + " = " + (value != null ? value.toString() : "null"));
            }
            Logger.d("=== End Bundle Data Debug ===");
    
            // 서버에서 보낸 필드들 추출
            String title = data.getString("data.title", getString(R.string.app_name));
            String message = data.getString("data.message", ""); // body 대신 message 사용
            String msgTag = data.getString("data.msgTag", "");
            String link = extractWebLink(data);
            String img = data.getString("data.img", "0");
            String imgUrl = data.getString("data.imgUrl", "");
            // Label and push mode are read through the library helpers rather than raw keys.
            String labelCode = BelnoVexManager.getMessageLabel(data); // BelnoVexManager 메소드 사용
            String pushMode = BelnoVexManager.getPushMode(data); // BelnoVexManager 메소드 사용
    
            Logger.d("Notification title: " + title);
            Logger.d("Notification body (message): " + message);
            Logger.d("WebLink: " + link);
            Logger.d("LabelCode: " + labelCode);
            Logger.d("Image flag: " + img);
            Logger.d("Image URL: " + imgUrl);
            Logger.d("pushMode: " + pushMode);
    
            showNotification(title, message, msgTag, pushMode, link, labelCode, img, imgUrl);
        } else {
            Logger.d("Bundle data is null");
        }
    }

    @Override
    public void onMessage(Context context, Bundle data) {
        // The context argument is unused; the service itself serves as the Context for everything
        // that follows.
        handleBundle(data);
    }

    /**
     * Returns true only when this package's process is found with FOREGROUND or VISIBLE
     * importance; a missing ActivityManager, no matching process or any exception gives false, and
     * a null process list throws inside the try and is caught as well.
     */
    public final boolean isAppRunning() {
        ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        if (activityManager == null) {
            Logger.d("ActivityManager is null");
            return false;
        }
    
        try {
            for (ActivityManager.RunningAppProcessInfo appProcess : activityManager.getRunningAppProcesses()) {
                Logger.d("Process: " + appProcess.processName + ", importance: " + appProcess.importance);
                // Matching by exact process name finds only the app's default process, whose name
                // equals the package name.
                if (appProcess.processName.equals(getPackageName())) {
                    boolean isRunning = appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND ||
                                      appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE;
                    Logger.d("App process found - packageName: " + getPackageName() + ", isRunning: " + isRunning);
                    return isRunning;
                }
            }
            Logger.d("App process not found in running processes");
        } catch (Exception e) {
            Logger.e("Error checking if app is running: " + e.getMessage());
        }
        return false;
    }

    /**
     * Notification에 이미지 업데이트
     */
    public final void updateNotificationImage(Bitmap bitmap, String title, String body, 
                                       NotificationCompat.Builder notificationBuilder, int notificationId) {
        // Re-posts with the same id, replacing the loading notification. A bitmap gives
        // BigPictureStyle, with bigLargeIcon(null) hiding the large icon in the expanded view;
        // null falls back to BigTextStyle, which also drops the loading summary text.
        try {
            if (bitmap != null) {
                // 이미지가 있으면 BigPictureStyle로 노티피케이션 업데이트
                notificationBuilder.setStyle(new NotificationCompat.BigPictureStyle()
                        .bigPicture(bitmap)
                        .bigLargeIcon((Bitmap) null)
                        .setBigContentTitle(title)
                        .setSummaryText(body));

                notificationBuilder.setColor(ColorUtils.getColor(this, R.color.colorAccent));

                NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                if (manager != null) {
                    manager.notify(notificationId, notificationBuilder.build());
                    Logger.d("Notification updated with image successfully");
                }
            } else {
                // 이미지 로딩 실패 시 BigTextStyle로 fallback
                Logger.d("Failed to load image, keeping text-only notification");
                notificationBuilder.setStyle(new NotificationCompat.BigTextStyle().bigText(body));
                notificationBuilder.setColor(ColorUtils.getColor(this, R.color.colorAccent));

                NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                if (manager != null) {
                    manager.notify(notificationId, notificationBuilder.build());
                }
            }
        } catch (Exception e) {
            Logger.e("Error updating notification with image: " + e.getMessage());
        }
    }

    /**
     * 백그라운드에서 이미지를 로딩하는 메서드
     */
    public final void loadImageAndUpdate(String imageUrl, Handler handler, String title, String body, 
                                  NotificationCompat.Builder notificationBuilder, int notificationId, 
                                  ExecutorService executor) {
        // Runs on the executor's thread. Connecting waits up to 5000 ms and reading up to 10000
        // ms; a timeout, any other exception or data BitmapFactory cannot decode leaves bitmap
        // null, which updateNotificationImage turns into the text-only version.
        Bitmap bitmap = null;
        try {
            Logger.d("Loading image from URL: " + imageUrl);
            URL url = new URL(imageUrl);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(10000);
            connection.setDoInput(true);
            connection.connect();
            
            InputStream input = connection.getInputStream();
            bitmap = BitmapFactory.decodeStream(input);
            input.close();
            connection.disconnect();
            
            Logger.d("Image loaded successfully, size: " + 
                    (bitmap != null ? bitmap.getWidth() + "x" + bitmap.getHeight() : "null"));
        } catch (Exception e) {
            Logger.e("Error loading image: " + e.getMessage());
        }
        
        final Bitmap finalBitmap = bitmap;
        // The update is posted to the main looper so the notification is rebuilt on the main
        // thread; finalBitmap exists because the lambda can only capture effectively final values.
        handler.post(() -> {
            updateNotificationImage(finalBitmap, title, body, notificationBuilder, notificationId);
        });
        
        // Each download gets its own executor and this is its only task, so shutting down from
        // inside it lets the thread end once this task returns.
        executor.shutdown();
    }
    
    /**
     * 백그라운드에서 이미지 로딩 후 Notification 업데이트
     */
    public final void loadImageInBackground(String imageUrl, String title, String body, 
                                     NotificationCompat.Builder notificationBuilder, int notificationId) {
        // A fresh single-thread executor and a main-looper handler per image keep downloads
        // independent; loadImageAndUpdate shuts the executor down itself.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());
        
        executor.execute(() -> loadImageAndUpdate(imageUrl, handler, title, body, notificationBuilder, notificationId, executor));
    }
}

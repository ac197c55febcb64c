/*
 * Builds and posts a system notification for a Push, and passes Push values from producers to
 * collectors through one shared flow. displayPush turns the push into a notification whose tap
 * opens targetActivityClass with the push attached as the "push" extra. On Android O and later it
 * first removes unused channels and makes a fresh channel for each call. produceEvent and
 * subscribeEvent share the private flow, so a subscriber sees only pushes produced after it starts
 * collecting.
 */
package mars.nomad.com.global

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import com.torbezo.mars.dowhat2020.R
import com.torbezo.mars.nsdefaultprojectsettings.info.CommonConstants
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import com.torbezo.mars.nsdefaultprojectsettings.string.StringChecker

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

import mars.nomad.com.global.db.Push

/**
 * context supplies the resources and the notification service, and targetActivityClass is the
 * activity opened when the notification is tapped.
 */
class PushUtil<T>(var context: Context, private var targetActivityClass: Class<T>) {

    /**
     * For Events...
     */
    private val _mPushEvent = MutableSharedFlow<Push>()

    /**
     * Shows the given push as a notification.
     */
    @SuppressLint("UnspecifiedImmutableFlag")
    fun displayPush(push: Push): Boolean {
        try {
            if (!StringChecker.isStringNotNull(push.message)) {
                ErrorController.showMessage("SKIPPING PUSH NULL MSG")
                return false
            }

            val id = push.notificationId

            val context_user = context
            val clazz = targetActivityClass
            val _AppName = context_user.resources.getString(R.string.app_name)
            // The timestamp makes each call's channel id unique, e.g. id 7 gives
            // "DOWHAT_USER_NOTI_7_" followed by the current millis, so settings from an earlier
            // channel never carry over to this one.
            val chanelname = "DOWHAT_USER_NOTI_" + id.toString() + '_' + System.currentTimeMillis()

            val intent = Intent(context_user, clazz)
            intent.putExtra("push", push)

            val mNotificationManager = context_user.getSystemService("notification") as NotificationManager

            val notification = NotificationCompat.Builder(context_user, chanelname)

            // The notification id is the request code, so each notification keeps its own
            // PendingIntent and "push" extra; a later push with the same id updates it.
            val swipeIntent = PendingIntent.getActivity(
                context_user,
                id,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            notification.setContentIntent(swipeIntent)

            notification.setTicker(context_user.getString(R.string.app_name))

            notification.setContentTitle(context_user.getString(R.string.app_name))
            notification.setContentText(push.pushMsg)

            notification.setAutoCancel(true)

            notification.setSmallIcon(R.mipmap.ic_launcher_round)
            notification.color = ContextCompat.getColor(context_user, R.color.colorPrimaryDoWhat)

            notification.setStyle(NotificationCompat.BigTextStyle().bigText(push.pushMsg))

            // Priority is low while the app reports itself running and max otherwise; on O and
            // later the channel importance chosen below takes over from this value.
            var priority1 = NotificationCompat.PRIORITY_LOW
            if (!CommonConstants.isApplicationRunning()) {
                //It's running background.
                priority1 = NotificationCompat.PRIORITY_MAX
            }

            notification.priority = priority1

            notification.setDefaults(NotificationCompat.DEFAULT_LIGHTS)
            notification.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)

            val icon: Int = com.torbezo.mars.dowhat2020.R.mipmap.ic_launcher_dowhat
            // Replaces the round launcher icon set above.
            notification.setSmallIcon(icon)
            notification.setLargeIcon(BitmapFactory.decodeResource(context.resources, com.torbezo.mars.dowhat2020.R.mipmap.ic_launcher_foreground))

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                //Remove existing channels that no shown notification uses.
                val channels = mNotificationManager.notificationChannels
                // Channels still used by a shown notification are kept, and every other channel is
                // deleted before the new one is created.
                val activeChannelIds = mNotificationManager.activeNotifications.map { it.notification.channelId }.toSet()
                // Channels used by shown notifications are kept so those notifications stay
                // visible. A failed delete is reported and the loop goes on to the next channel.
                channels?.forEach {
                    if (activeChannelIds.contains(it.id)) return@forEach
                    try {
                        mNotificationManager.deleteNotificationChannel(it.id)
                    } catch (e: Exception) {
                        ErrorController.showError(e)

                    }
                }

                //Create notification channel
                var importance1 = NotificationManager.IMPORTANCE_MIN
                if (!CommonConstants.isApplicationRunning()) {
                    //It's running background.
                    importance1 = NotificationManager.IMPORTANCE_HIGH
                } else {
                    //Foreground
                    importance1 = NotificationManager.IMPORTANCE_DEFAULT
                }

                ErrorController.showMessage("[20220221] PRIORITY1 : $priority1, importance : $importance1")

                val channel = NotificationChannel(chanelname, _AppName, importance1)
                channel.setVibrationPattern(longArrayOf(500, 500))
                channel.enableVibration(true)


                mNotificationManager.createNotificationChannel(channel)
            }
            // The app name is the tag, so a later push with the same notification id replaces this
            // notification instead of adding a second one.
            mNotificationManager.notify(_AppName, push.notificationId, notification.build())
        } catch (e: Exception) {
            ErrorController.showError(e)
        }

        return true
    }
    /**
     * push event-fun
     */
    fun produceEvent(event: Push) = CoroutineScope(Dispatchers.IO).launch {
        try {
            _mPushEvent.emit(event)
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    /**
     * The coroutine runs on the main thread and collection never ends by itself, so the returned
     * Job must be cancelled to stop delivering events.
     */
    fun subscribeEvent(onEvent: (Push) -> Unit) = CoroutineScope(Dispatchers.IO).launch(Dispatchers.Main) {
        _mPushEvent.collect {
            onEvent(it)
        }
    }

}

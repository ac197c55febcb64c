/*
 * A start-only service that, on Android O and above, creates a high-importance notification
 * channel and then runs in the foreground. Its ongoing notification, when tapped, opens
 * ActivityDoWhatRoot with the action "SmartKey". The channel has to be created before the
 * notification that names CHANNEL_ID is posted. Below O, onCreate only calls super.
 */
package com.torbezo.dowhatuser_smartkey

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.IBinder

import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat

import com.torbezo.mars.dowhat2020.R
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController

import org.koin.core.component.KoinComponent

class DoWhatSmartKeyService : Service(), KoinComponent{
    /**
     * Returning null means clients cannot bind; the service can only be started.
     */
    override fun onBind(intent: Intent?): IBinder?  = null

    @SuppressLint("UnspecifiedImmutableFlag")
    override fun onCreate() {
        super.onCreate()
        try {
            // Notification channels exist only from API 26. On older versions no notification is
            // built and startForeground is never called.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                createNotificationChannel()
                // The activity class is looked up by name at runtime. If it cannot be found, the
                // exception goes to the catch below and the service never enters the foreground.
                val notificationIntent = Intent(applicationContext, Class.forName("com.torbezo.mars.dowhat2020.ActivityDoWhatRoot"))
                notificationIntent.action = "SmartKey"
                // Request code 0 with FLAG_UPDATE_CURRENT reuses a matching existing PendingIntent
                // and updates its extras. FLAG_IMMUTABLE stops the receiver of the intent from
                // changing it.
                val pendingIntent = PendingIntent.getActivity(
                        applicationContext,
                        0,
                        notificationIntent,
                        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )
                // CHANNEL_ID must match the channel created just above, or Android O+ will not
                // show the notification.
                val notification = NotificationCompat.Builder(this, CHANNEL_ID)
                        .setContentTitle("두왓")
                        .setContentText("클릭해서 도어락을 오픈합니다.")
                        .setPriority(NotificationCompat.PRIORITY_MAX)
                        .setOngoing(true) // true일 경우 사용자가 클릭하거나 종료시키지 않는 한 떠있음
                        .setContentIntent(pendingIntent)
                        .setSmallIcon(R.mipmap.ic_launcher_foreground)
                        .build()
                ErrorController.showMessage("START FOREGROUND SERVICE")
                // Reusing the fixed NOTIFICATION_ID means a later onCreate replaces the same
                // notification instead of adding another.
                startForeground(NOTIFICATION_ID, notification) //알림 등록
            }
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun createNotificationChannel() {
        try {
            // Creating a channel whose id already exists adds no duplicate; Android keeps the
            // existing channel's user-set importance.
            val channel = NotificationChannel(CHANNEL_ID, "DoWhatSmartKey", NotificationManager.IMPORTANCE_HIGH)
            channel.enableLights(true)
            channel.lightColor = Color.RED
            channel.enableVibration(true)
            channel.description = "DoWhatSmartKey"
            val notificationManager = applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    companion object {
        /**
         * Shared by the channel and the notification builder, so the two always refer to the same
         * channel.
         */
        const val CHANNEL_ID = "DOWHAT_SMARTKEY"
        const val NOTIFICATION_ID = 19813
    }
}

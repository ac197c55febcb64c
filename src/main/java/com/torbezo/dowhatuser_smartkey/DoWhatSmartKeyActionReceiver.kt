/*
 * Turns door-lock BLE status broadcasts into user-facing success or failure messages through
 * ErrorController. The inner MSTBleStatusChangeReceiver maps each action constant from
 * MSTBleInterface to a message. Scan timeout and finish-open also detach that receiver from
 * LocalBroadcastManager via unregister. makeGattUpdateIntentFilter lists exactly the fourteen
 * actions the inner receiver branches on. The outer onReceive takes no action on any broadcast.
 */
package com.torbezo.dowhatuser_smartkey

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.torbezo.dowhatuser_smartkey.p0_doorlock.racosmst.MSTBleInterface.*
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

@Deprecated("2022.06.02 XYZ - 이 방식으론 잘 안됨. 스캔이 시스템에서 막히는 경우 동작 안함. 혹시 모르니 일단 남겨둠.")
class DoWhatSmartKeyActionReceiver : BroadcastReceiver(), KoinComponent {
    /**
     * Resolved lazily from Koin, so a Context binding must exist by the first unregister call.
     */
    private val applicationContext by inject<Context>()

    /**
     * Detaches the inner status receiver from the local broadcast bus. Any exception is reported
     * through ErrorController instead of being thrown to the caller.
     */
    fun unregister() {
        try {
            LocalBroadcastManager.getInstance(applicationContext).unregisterReceiver(MSTBleStatusChangeReceiver)

        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
    }

    /**
     * Only ACTION_SCAN_TIMEOUT and ACTION_FINISH_OPEN detach this receiver. The ERROR_* branches
     * and the open-failed branch just report, so the receiver keeps listening after them.
     */
    private val MSTBleStatusChangeReceiver = object: BroadcastReceiver() {
        override fun onReceive(contxt: Context, intent: Intent) {
            try {
                when (intent.action){
                    ACTION_START_OPEN -> {
                    }
                    ACTION_SCAN_TIMEOUT -> {
                        // The failure is reported before detaching.
                        onFailed("time out")
                        unregister()
                    }
                    ACTION_CONNECT_TO -> {
                       val id = intent.getIntExtra(EXTRA_DATA, 0)
                    }
                    ACTION_SPECIAL_NAME -> {
                        val data =  intent.getStringExtra(EXTRA_DATA)
                    }
                    ACTION_OPEN_THE_DOOR -> {
                        onSuccess(Unit)
                    }
                    ACTION_OPEN_THE_DOOR_FAILED -> {
                        // The EXTRA_DATA text becomes the failure reason. When it is missing, the
                        // null is replaced with "" so onFailed still gets a non-null string,
                        // giving "...open failed : ".
                        val data =  intent.getStringExtra(EXTRA_DATA)
                        ErrorController.showMessage("[20220531] failed : $data")
                        onFailed(data?:"")
                    }
                    ACTION_FINISH_OPEN -> {
                        unregister()
                    }
                    ERROR_CONNECT  -> {
                        onFailed("could not connect to device during 10s")

                    }
                    ERROR_DEVICE_RESPONSE -> {
                        onFailed("Device Challenge failed")
                    }
                    ERROR_DISCOVER_SERVICES  -> {
                        onFailed("could not find necassary services at connected device")
                    }
                    ERROR_DOOR_STATE -> {
                        onFailed("device gives no door state")

                    }
                    ERROR_ENABLE_NOTIFY -> {
                        onFailed("could not enable device notification")

                    }
                    ERROR_KEY_RESULT -> {
                        onFailed("device gives no key result")
                    }
                    ERROR_AUTH_FAILED -> {
                        onFailed("authentification failed")
                    }
                }
            } catch (e: Exception) {
                // An exception in any branch is logged, not rethrown, so it doesn't escape
                // onReceive.
                ErrorController.showError(e)
            }
        }
    }

    /**
     * Builds one filter holding the same fourteen actions matched in the inner receiver's when.
     * The return type allows null, but a filter is always returned.
     */
    private fun makeGattUpdateIntentFilter(): IntentFilter? {
        val intentFilter = IntentFilter()
        intentFilter.addAction(ACTION_START_OPEN)
        /**
         * infos for developer during search lock devices, the developer can pop up message to notify user the progress
         */
        intentFilter.addAction(ACTION_SCAN_TIMEOUT)
        intentFilter.addAction(ACTION_CONNECT_TO)
        intentFilter.addAction(ACTION_SPECIAL_NAME)
        /**
         * result of open the door:
         * success or fail
         */
        intentFilter.addAction(ACTION_OPEN_THE_DOOR)
        intentFilter.addAction(ACTION_OPEN_THE_DOOR_FAILED)
        intentFilter.addAction(ACTION_FINISH_OPEN)
        intentFilter.addAction(ERROR_DEVICE_RESPONSE)
        intentFilter.addAction(ERROR_DISCOVER_SERVICES)
        intentFilter.addAction(ERROR_CONNECT)
        intentFilter.addAction(ERROR_DOOR_STATE)
        intentFilter.addAction(ERROR_KEY_RESULT)
        intentFilter.addAction(ERROR_ENABLE_NOTIFY)
        intentFilter.addAction(ERROR_AUTH_FAILED)
        return intentFilter
    }

    /**
     * Only shows a message: a fixed prefix followed by the given reason.
     */
    private fun onFailed(str: String) {
        ErrorController.showMessage("[20220602] doorlock open failed : $str")
    }

    /**
     * The Unit argument carries no data; a fixed success message is shown.
     */
    private fun onSuccess(unit: Unit) {
        ErrorController.showMessage("[20220602] doorlock open success")
    }
}

/*
 * Opens a door lock through the MST interface objects. tryOpen resets a retry counter and asks the
 * view model for a card key. Each key the flow emits goes to setCardKey. An empty key leads to
 * another fetch. A usable key is combined with the session id to build the key, utility and
 * interface objects, and then the open starts. The result comes back as local broadcasts, which
 * the registered receiver turns into onSuccess or onFailed calls; it unregisters itself on scan
 * timeout or when the open finishes. Exceptions are caught inside each method and reported through
 * ErrorController rather than thrown to the caller.
 */
package com.torbezo.dowhatuser_smartkey.p0_doorlock.helper

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import androidx.core.app.ActivityCompat
import androidx.core.content.PermissionChecker
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.torbezo.dowhatuser_smartkey.p0_doorlock.presentation.DoorLockViewModel
import com.torbezo.dowhatuser_smartkey.p0_doorlock.racosmst.MSTBleInterface
import com.torbezo.dowhatuser_smartkey.p0_doorlock.racosmst.MSTBleUtils
import com.torbezo.dowhatuser_smartkey.p0_doorlock.racosmst.MSTsmartkey
import com.torbezo.mars.nsdefaultprojectsettings.click.getLifecycleOwner
import com.torbezo.mars.nsdefaultprojectsettings.click.safeSubstring
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController

import java.util.UUID

import kotlinx.coroutines.flow.catch

import mars.nomad.com.dowhatuser_common.db.AutoLoginInfo
import mars.nomad.com.global.UserLog

/**
 * As a data class, equals, hashCode and copy are built from the four constructor values, so two
 * helpers are equal only when they hold the same context, view model and callback objects.
 */
data class RACOSDoorLockHelper(
    private val context: Context,
    private val mViewModel: DoorLockViewModel,
    private val onSuccess: (Unit) -> Unit,
    private val onFailed: (String) -> Unit,
): BaseDoorLockHelper(context) {

    /**
     * The collection is deferred until the lifecycle owner is resumed; the outer try only sees
     * errors raised while launching, not errors inside the flow.
     */
    private fun getCardKey() {
        try {
            context.getLifecycleOwner().lifecycleScope.launchWhenResumed {
                mViewModel.getRacosDoorLockKey()
                    .catch {
                        UserLog.log("RACOSDoorLockHelper - getCardKey ERROR ${it.message}")
                        onFailed(it.message ?: "")
                    }
                    .collect {
                        UserLog.log("RACOSDoorLockHelper - getCardKey SUCCESS")
                        // Every value the flow emits starts its own open attempt.
                        setCardKey(it)
                    }
            }
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    /**
     * Falls back to a random id when no login session is stored.
     */
    var sessionId = AutoLoginInfo.first?.sessionId ?: UUID.randomUUID().toString().safeSubstring(50)
    private var mstBleInterface: MSTBleInterface? = null
    private var mstSmartkey: MSTsmartkey? = null
    private var mBleUtils: MSTBleUtils? = null
    var isAttemptingOpen: Boolean = false
    var retryCount = 0

    /**
     * An empty key triggers another fetch until the counter passes its limit. A non-empty key
     * is always used, whatever the counter; the counter is reset by each tryOpen.
     */
    private fun setCardKey(key: String) {
        try {
            // Trace: after tryOpen the counter is 0, and empty keys arriving at 0, 1, 2 and 3 each
            // trigger a refetch; the fifth empty key sees 4, skips this branch and fails.
            if (key.isEmpty() && retryCount <= 3) {
                retryCount++
                getCardKey()
                return
            } else if (key.isEmpty()) {
                onFailed("")

                UserLog.log("RACOSDoorLockHelper - setCardKey ERROR RETRY COUNT >= 3")
                return
            }

            val temperatureTest = MSTsmartkey.dhStaticDecodeMandant
            // Each call replaces the key, utility and interface objects built by the previous key.
            mstSmartkey =
                MSTsmartkey(key, sessionId.substring(0, 16).toByteArray())

            mBleUtils =
                MSTBleUtils(context, -85, -75,)
            mstBleInterface =
                MSTBleInterface(mBleUtils!!, context, mstSmartkey)

            // Only a key that reports valid() gets the receiver registered and the open started;
            // registering first means broadcasts sent during mstOpenDoor can reach the receiver.
            if (mstSmartkey!!.valid()) {
                LocalBroadcastManager.getInstance(context).registerReceiver(
                    MSTBleStatusChangeReceiver,
                    makeGattUpdateIntentFilter()
                )
                mstBleInterface!!.mstOpenDoor()
            } else {
                ErrorController.showMessage("[20220531] invalid key")
                onFailed("invalid key")
            }
        } catch (error: Exception) {
            // This path only reports and logs; onFailed is not called, so the caller gets no
            // failure callback for exceptions thrown here.
            ErrorController.showError(error)
            // Wrapped so that an exception thrown while logging is reported as well and does not
            // leave setCardKey.
            try {
                UserLog.log("RACOSDoorLockHelper - setCardKey ERROR - ${error.message}")
            } catch (e: Exception) {
                ErrorController.showError(e)
            }
        }
    }

    /**
     * Each action is tested in its own if, so one broadcast runs at most the branch whose string
     * it equals; it is listening only after setCardKey registers it.
     */
    private val MSTBleStatusChangeReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            try {
                val action = intent.action
                if (action == "com.messerschmitt.mstblelib.ACTION_START_OPEN") {
                }
                // A scan timeout both reports failure and detaches the receiver, ending the
                // attempt.
                if (action == "com.messerschmitt.mstblelib.ACTION_SCAN_TIMEOUT") {
                    onFailed("time out")

                    unregister()
                }
                if (action == "com.messerschmitt.mstblelib.ACTION_CONNECT_TO") {
                    val rssiVal =
                        intent.getIntExtra("com.messerschmitt.mstblelib.EXTRA_DATA", 0)
                }
                if (action == "com.messerschmitt.mstblelib.ACTION_SPECIAL_NAME") {
                    val bleDeviceName =
                        intent.getStringExtra("com.messerschmitt.mstblelib.EXTRA_DATA")
                }
                // Success leaves the receiver registered; it is removed when ACTION_FINISH_OPEN
                // arrives.
                if (action == "com.messerschmitt.mstblelib.ACTION_OPEN_THE_DOOR") {
                    onSuccess(Unit)
                }
                if (action == "com.messerschmitt.mstblelib.ACTION_OPEN_THE_DOOR_FAILED") {
                    val returnData =
                        intent.getStringExtra("com.messerschmitt.mstblelib.EXTRA_DATA")
                    ErrorController.showMessage("[20220531] failed : $returnData")
                    onFailed(returnData ?: "")
                }
                // Cleanup for a completed open, whether it succeeded or not.
                if (action == "com.messerschmitt.mstblelib.ACTION_FINISH_OPEN") {
                    unregister()
                }
                // This and the ERROR_ branches below report failure but leave the receiver
                // registered until a timeout, a finish broadcast or an external unregister call.
                if (action == "com.messerschmitt.mstblelib.ERROR_CONNECT") {
                    onFailed("could not connect to device during 10s")
                }
                if (action == "com.messerschmitt.mstblelib.ERROR_DEVICE_RESPONSE") {
                    onFailed("Device Challenge failed")
                }
                if (action == "com.messerschmitt.mstblelib.ERROR_DISCOVER_SERVICES") {
                    onFailed("could not find necassary services at connected device")
                }
                if (action == "com.messerschmitt.mstblelib.ERROR_DOOR_STATE") {
                    onFailed("device gives no door state")
                }
                if (action == "com.messerschmitt.mstblelib.ERROR_ENABLE_NOTIFY") {
                    onFailed("could not enable device notification")
                }
                if (action == "com.messerschmitt.mstblelib.ERROR_KEY_RESULT") {
                    onFailed("device gives no key result")
                }
                if (action == "com.messerschmitt.mstblelib.ERROR_AUTH_FAILED") {
                    onFailed("authentification failed")
                }
            } catch (e: Exception) {
                ErrorController.showError(e)
            }
        }
    }

    fun unregister() {
        try {
            LocalBroadcastManager.getInstance(context)
                .unregisterReceiver(MSTBleStatusChangeReceiver)
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    /**
     * Lists the same 14 action strings that onReceive compares against; an action left out here is
     * never delivered, even if onReceive handles it.
     */
    private fun makeGattUpdateIntentFilter(): IntentFilter {
        val intentFilter = IntentFilter()
        intentFilter.addAction("com.messerschmitt.mstblelib.ACTION_START_OPEN")
        intentFilter.addAction("com.messerschmitt.mstblelib.ACTION_SCAN_TIMEOUT")
        intentFilter.addAction("com.messerschmitt.mstblelib.ACTION_CONNECT_TO")
        intentFilter.addAction("com.messerschmitt.mstblelib.ACTION_SPECIAL_NAME")
        intentFilter.addAction("com.messerschmitt.mstblelib.ACTION_OPEN_THE_DOOR")
        intentFilter.addAction("com.messerschmitt.mstblelib.ACTION_OPEN_THE_DOOR_FAILED")
        intentFilter.addAction("com.messerschmitt.mstblelib.ACTION_FINISH_OPEN")
        intentFilter.addAction("com.messerschmitt.mstblelib.ERROR_DEVICE_RESPONSE")
        intentFilter.addAction("com.messerschmitt.mstblelib.ERROR_DISCOVER_SERVICES")
        intentFilter.addAction("com.messerschmitt.mstblelib.ERROR_CONNECT")
        intentFilter.addAction("com.messerschmitt.mstblelib.ERROR_DOOR_STATE")
        intentFilter.addAction("com.messerschmitt.mstblelib.ERROR_KEY_RESULT")
        intentFilter.addAction("com.messerschmitt.mstblelib.ERROR_ENABLE_NOTIFY")
        intentFilter.addAction("com.messerschmitt.mstblelib.ERROR_AUTH_FAILED")
        return intentFilter
    }



    /**
     * Resetting the counter gives each user-started attempt the full set of empty-key refetches.
     */
    override fun tryOpen() {
        try {
            UserLog.log("RACOSDoorLockHelper - tryOpen")
            retryCount = 0
            getCardKey()
        } catch (e: Exception) {
            ErrorController.showError(e)
            startBleAction()
        }
    }

    private fun unlockBleAction() {
    }

    private fun disableAttempt() {
        try {
            synchronized(isAttemptingOpen) {
                isAttemptingOpen = false
            }
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    /**
     * onGranted runs only when coarse location is already granted; otherwise the request is made
     * with request code 1 and its result goes to the Activity, not to onGranted. A context that is
     * not an Activity fails the cast and is reported by the catch.
     */
    override fun askPermission(onGranted: (Unit) -> Unit) {
        try {
            if (PermissionChecker.checkSelfPermission(
                    context,
                    android.Manifest.permission.ACCESS_COARSE_LOCATION
                )
                != PermissionChecker.PERMISSION_GRANTED
            ) {
                ActivityCompat.requestPermissions(
                    context as Activity,
                    arrayOf(android.Manifest.permission.ACCESS_COARSE_LOCATION),
                    1
                )
            } else {
                onGranted(Unit)
            }
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    private fun startBleAction() {
    }

    /**
     * Only shows a marker message; the receiver is detached through unregister, not here.
     */
    override fun stopBleAction() {
        try {
            ErrorController.showMessage("[stopBluetoothAction]")
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }
}

/*
 * Drives one door-open attempt for this lock type. askPermission asks for the Bluetooth
 * permissions that fit the running Android version, and it calls onGranted only when they are
 * already held. tryOpen shows loading, collects the view model's lock code flow into
 * DoorLockCodeCollector and routes any error to onFailed. While an attempt runs, a process-wide
 * crash handler can be installed; restoreCrashHandler and stopBleAction put the previous one back.
 * Each result turns the loading indicator off before the caller's callback runs.
 */
package com.torbezo.dowhatuser_smartkey.p0_doorlock.helper

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Looper
import androidx.core.app.ActivityCompat
import androidx.core.content.PermissionChecker
import androidx.lifecycle.lifecycleScope
import com.briraria.briraria_mobile_sdk.BrirariaMobileSDK
import com.torbezo.dowhatuser_smartkey.p0_doorlock.presentation.DoorLockViewModel
import com.torbezo.mars.nsdefaultprojectsettings.click.getLifecycleOwner
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import mars.nomad.com.global.UserLog

/**
 * SmartELock door lock: fetches the room's lock code data, then the mobile key, and opens through
 * the Briraria SDK (see DoorLockCodeCollector).
 */
class SmartELockDoorHelper(
    private val activity: Activity,
    val context: Context,
    val mViewModel: DoorLockViewModel,
    private val successCallBack: (Unit) -> Unit,
    private val failCallBack: (String) -> Unit,
    private val loadingProcess: (Boolean) -> Unit,
) : BaseDoorLockHelper(context) {

    /**
     * Kept so that stopBleAction can stop a running scan; it stays null until assigned.
     */
    var instance: BrirariaMobileSDK? = null

    /**
     * Non-null exactly while this helper's handler is installed. That makes repeated
     * setupCrashHandler calls do nothing, and restoreCrashHandler a no-op when nothing is
     * installed.
     */
    private var previousCrashHandler: Thread.UncaughtExceptionHandler? = null

    fun onSuccess(result: Unit) {
        loadingProcess(false)
        successCallBack(result)
    }

    fun onFailed(message: String) {
        loadingProcess(false)
        failCallBack(message)
    }

    /**
     * The crash handler is restored before the failure is reported, so an error does not leave the
     * temporary handler in place. A null message is reported as an empty string.
     */
    fun <T> tryOpenErrorHandler(helper: SmartELockDoorHelper): suspend FlowCollector<T>.(Throwable) -> Unit = {
        UserLog.log("SmartELockHelper - ERROR ${it.message}")
        helper.restoreCrashHandler()
        helper.onFailed(it.message ?: "")
    }

    /**
     * While an open attempt runs, an uncaught error from the Bluetooth side is reported as a failed
     * open instead of ending the app; one on the main thread still goes to the previous handler.
     */
    fun setupCrashHandler() {
        if (previousCrashHandler != null) return
        // When no handler is set, an empty one is used, so the main-thread branch below always has
        // a handler to call.
        val previous = Thread.getDefaultUncaughtExceptionHandler() ?: Thread.UncaughtExceptionHandler { _, _ -> }
        previousCrashHandler = previous
        Thread.setDefaultUncaughtExceptionHandler { t, e ->
            ErrorController.showError(Exception(e))
            if (t === Looper.getMainLooper().thread) {
                previous.uncaughtException(t, e)
            } else {
                activity.runOnUiThread { onFailed(e.message ?: "") }
            }
        }
    }

    fun restoreCrashHandler() {
        previousCrashHandler?.let { Thread.setDefaultUncaughtExceptionHandler(it) }
        previousCrashHandler = null
    }

    override fun askPermission(onGranted: (Unit) -> Unit) {
        try {
            val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                arrayOf(android.Manifest.permission.BLUETOOTH_SCAN, android.Manifest.permission.BLUETOOTH_CONNECT)
            } else {
                arrayOf(android.Manifest.permission.ACCESS_FINE_LOCATION)
            }
            if (permissions.any { PermissionChecker.checkSelfPermission(context, it) != PermissionChecker.PERMISSION_GRANTED }) {
                // Request code 1. The answer goes back to the activity, and onGranted is not
                // called on this path.
                ActivityCompat.requestPermissions(activity, permissions, 1)
            } else {
                onGranted(Unit)
            }
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    override fun tryOpen() {
        try {
            loadingProcess(true)
            // The open runs in the lifecycle scope of the context's owner and is held until that
            // owner is resumed.
            context.getLifecycleOwner().lifecycleScope.launchWhenResumed {
                mViewModel.getDoorLockCodeData()
                    .catch(tryOpenErrorHandler(this@SmartELockDoorHelper))
                    .collect(DoorLockCodeCollector(this@SmartELockDoorHelper, Ref.IntRef()))
            }
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    override fun stopBleAction() {
        try {
            instance?.stopScan()
            restoreCrashHandler()
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }
}

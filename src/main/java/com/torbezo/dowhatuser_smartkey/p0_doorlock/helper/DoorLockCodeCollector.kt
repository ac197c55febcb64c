/*
 * Turns fetched door-lock code data into a Bluetooth open attempt. Each code value triggers a
 * request for the mobile key, and that key and the code groups are handed to a new SDK instance
 * stored on the helper. Results come back through a BluetoothCallback, which reports success or
 * failure to the helper on the main thread. The shared retryCount decides whether a failed attempt
 * is retried. setupCrashHandler runs before the SDK starts; restoreCrashHandler runs on success,
 * when retries run out, or when an exception is caught.
 */
package com.torbezo.dowhatuser_smartkey.p0_doorlock.helper

import android.os.Handler
import android.os.Looper
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import com.briraria.briraria_mobile_sdk.Bluetooth.BluetoothCallback
import com.briraria.briraria_mobile_sdk.Bluetooth.BluetoothStatus
import com.briraria.briraria_mobile_sdk.Model.BrirariaDevice
import com.briraria.briraria_mobile_sdk.BrirariaMobileSDK
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import mars.nomad.com.a11_iot_core.api.response.GetDoorLockCodeData
import mars.nomad.com.a11_iot_core.api.response.GetSmartELockMoblieKeyResponse2
import mars.nomad.com.global.UserLog

/**
 * retryCount is an IntRef owned by the caller, so the increments made in the error callback
 * persist across callbacks and are visible outside this collector.
 */
class DoorLockCodeCollector(private val helper: SmartELockDoorHelper, private val retryCount: Ref.IntRef) :
    FlowCollector<GetDoorLockCodeData> {

    override suspend fun emit(value: GetDoorLockCodeData) {
        UserLog.log("SmartELockHelper - getDoorLockCodeData SUCCESS $value")

        // 최종적으로 블루투스 모바일 키 오픈에 필요한 customer_mobile_key 정보를 요청
        helper.mViewModel.getSmartELockMoblieKey2()
            .catch(helper.tryOpenErrorHandler(helper)).collect(object : FlowCollector<GetSmartELockMoblieKeyResponse2> {

                override suspend fun emit(value2: GetSmartELockMoblieKeyResponse2) {
                    try {
                        UserLog.log("SmartELockHelper - getCardKey SUCCESS")

                        // 블루투스 모바일 키 오픈
                        val customerMobileKey = value2.customerMobileKey?.key_data
                        // A missing group_a or group_b falls back to "0". group_c is parsed to
                        // Int, so "12" becomes 12, and null or "ab" becomes 0. Because it is
                        // converted back with toString later, "012" is sent as "12".
                        val group1 = value.codeData?.group_a ?: "0"
                        val group2 = value.codeData?.group_b ?: "0"
                        val group3 = value.codeData?.group_c?.toIntOrNull() ?: 0

                        val listener: BluetoothCallback = object : BluetoothCallback {
                            override fun onBattery(battery: Int) {
                                /*배터리 가 줄어들 때 나오는 값*/
                            }

                            override fun onMSG(status: String) {
                                ErrorController.showMessage("[SmartELock] onMSG - $status")
                                UserLog.log("[SmartELock] onMSG : $status")
                            }

                            override fun onStatus(status: BluetoothStatus) {
                                UserLog.log("[SmartELock] onStatus : $status")
                                when (status) {
                                    BluetoothStatus.RECEIVE_OPEN_OK -> {
                                        ErrorController.showMessage("[SmartELock] success")
                                        helper.restoreCrashHandler()

                                        // The SDK callback thread is not assumed to be main, so
                                        // helper results are launched on Dispatchers.Main.
                                        CoroutineScope(Dispatchers.Main).launch {
                                            helper.onSuccess(Unit)
                                        }
                                    }
                                    BluetoothStatus.ERROR -> {
                                        ErrorController.showMessage("[SmartELock] error")

                                        CoroutineScope(Dispatchers.Main).launch {
                                            helper.onFailed("")

                                            // With a count starting at 0, the first error makes it
                                            // 1 and retries, and the second makes it 2 and
                                            // retries. The third makes it 3, restores the crash
                                            // handler and stops, giving three attempts in total.
                                            // onFailed fires on every error, including ones that
                                            // are retried.
                                            retryCount.element++

                                            // 3회 이상 에러 났을 경우 크래시 핸들러 해제.
                                            if (retryCount.element >= 3) {
                                                helper.restoreCrashHandler()
                                            }

                                            // 재시도.
                                            if (retryCount.element < 3) {
                                                // A retry reuses the existing helper.instance and
                                                // the same arguments after 500 ms on the main
                                                // looper, without re-initialising Bluetooth.
                                                Handler(Looper.getMainLooper()).postDelayed({
                                                    mobileKeyOpen(helper, group1, group2, group3, customerMobileKey)
                                                }, 500)
                                            }
                                        }
                                    }
                                    else -> {
                                        ErrorController.showMessage("[SmartELock] ble status : $status")
                                    }
                                }
                            }

                            override fun receiveDuplicateResult(macAddress: String, rssi: Int) {
                            }

                            override fun receiveScanResult(pd: BrirariaDevice) {
                                // Device fields are read inside a try, so an exception from them
                                // is shown rather than thrown back into the SDK callback.
                                Handler().post {
                                    try {
                                        ErrorController.showMessage("[SmartELock] ${pd.building}, ${pd.group}, ${pd.id}, ${pd.lockID()}")
                                        UserLog.log("[SmartELock] receiveScanResult ${pd.building}, ${pd.group}, ${pd.id}, ${pd.lockID()}")
                                    } catch (e: Exception) {
                                        ErrorController.showError(e)
                                    }
                                }
                            }

                            override fun requestPermission() {
                            }
                        }

                        // It is installed before the SDK is created, so the initialisation and
                        // scan below run with it in place.
                        helper.setupCrashHandler()

                        // 블루투스 라이브러리 초기화.
                        helper.instance = BrirariaMobileSDK()
                        // Every key response creates a fresh SDK instance, which replaces whatever
                        // instance the helper held before.
                        helper.instance!!.initBluetooth(helper.context, listener)

                        ErrorController.showMessage("[SmartELock] start scan - $value")
                        UserLog.log("[SmartELock] startScan : $group1, $group2, $group3")
                        // The argument list here matches the one in the private retry method, so a
                        // change to one must be made to the other.
                        helper.instance!!.mobileKeyOpen(group1, group2, group3.toString(), "1", "001001", 10000, -200, customerMobileKey)

                    } catch (e: Exception) {
                        // An exception here restores the crash handler and reports failure, but
                        // does not touch retryCount, so it is not retried.
                        ErrorController.showError(e)
                        helper.restoreCrashHandler()

                        CoroutineScope(Dispatchers.Main).launch {
                            helper.onFailed("")
                        }
                    }
                }
            })
    }

    /**
     * Only exceptions from the call are shown here; they are neither counted nor reported through
     * onFailed. A null instance also ends up in this catch.
     */
    private fun mobileKeyOpen(helper: SmartELockDoorHelper, group1: String, group2: String, group3: Int, customerMobileKey: String?) {
        try {
            helper.instance!!.mobileKeyOpen(group1, group2, group3.toString(), "1", "001001", 10000, -200, customerMobileKey)
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }
}

/*
 * Restores a session from locally saved key share data. It logs in to the server, checks in with
 * the stored company and auth code, then opens the app with that code. Each outcome goes to
 * DowhatHandler.mOnCheckKeyData: 0 means success, 1 means no saved data or a failed login, 2 means
 * a failed check-in.
 */
package com.torbezo.mars.dowhat2020.helper

import android.app.Activity

import com.torbezo.mars.c2_db.CommonDbManager
import com.torbezo.mars.nsdefaultprojectsettings.info.DeviceInfo

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect

import mars.nomad.com.a1_init_core.body.DefaultLoginBody
import mars.nomad.com.dowhatuser_common.entity.KeyShareData

class DowhatHandlerValidateAuthCode(private val activity: Activity) {
    /**
     * It is declared on FlowCollector so it can be called inside a flow builder and emit into that
     * flow.
     */
    suspend fun FlowCollector<Unit>.validateAuthCode() {
        val keyData = KeyShareData.loadData()
        if (keyData != null) {
            //서버로 로그인
            DowhatHandler.useCaseTryAuthLogin.run(
                DefaultLoginBody(
                    DeviceInfo.osVersion,
                    DeviceInfo.getAppVersion(activity),
                    "",
                    DeviceInfo.deviceName, null, customerId = ""
                )
            ).catch {
                DowhatHandler.mOnCheckKeyData.invoke(1)
            }.collect {
                // Check-in runs only after login emits, and its argument is built with companySeq
                // + authCode.
                DowhatHandler.checkIn(keyData.companySeq + keyData.authCode).catch {
                    // After a failed check-in, the saved key data is deleted so it is not used
                    // again.
                    CommonDbManager.wipe(KeyShareData::class.java)
                    DowhatHandler.mOnCheckKeyData.invoke(2)
                }.collect {
                    //로그인 성공
                    DowhatHandler.mOnCheckKeyData.invoke(0)
                    // Passes the constant mode 3 along with the saved auth code, company and
                    // hotel.
                    DowhatHandler.openDowhatAppWithAuthCode(
                        activity,
                        keyData.authCode,
                        3,
                        companySeq = keyData.companySeq,
                        hotelSeq = keyData.hotelSeq
                    )
                }
            }
        } else {
            DowhatHandler.mOnCheckKeyData.invoke(1)
        }
        // Emits after both branches, including when a login or check-in failure was caught above.
        emit(Unit)
    }
}

/*
 * Requests a door-lock key for a room through the Racos door-lock API proxy from asToken, and
 * wraps the response with asCallback.
 */
package mars.nomad.com.a11_iot_core.repositroy

import com.torbezo.mars.a13_checkout_core.repository.asCallback
import com.torbezo.mars.nsdefaultprojectsettings.base.BaseCallback
import mars.nomad.com.a11_iot_core.api.RacosDoorLockApi
import mars.nomad.com.a11_iot_core.api.response.GetRacosMobileCheckIn

internal suspend fun IotRepositroyImpl.fetchRacosDoorLockKey(
    companySeq: String,
    authCode: String,
    eKey: String,
): BaseCallback<GetRacosMobileCheckIn> =
    mApi.asToken(RacosDoorLockApi::class.java).getDoorLockKeyRACOS(
        companySeq = companySeq,
        roomNo = authCode,
        eKey = eKey,
        isCondo = 0,
    ).asCallback()

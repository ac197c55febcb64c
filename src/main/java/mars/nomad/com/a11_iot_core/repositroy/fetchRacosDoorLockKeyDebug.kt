/*
 * Debug counterpart of fetchRacosDoorLockKey: identifies the room by name and type instead of
 * companySeq and room number.
 */
package mars.nomad.com.a11_iot_core.repositroy

import com.torbezo.mars.a13_checkout_core.repository.asCallback
import com.torbezo.mars.nsdefaultprojectsettings.base.BaseCallback
import mars.nomad.com.a11_iot_core.api.RacosDoorLockApi
import mars.nomad.com.a11_iot_core.api.response.GetRacosMobileCheckIn

internal suspend fun IotRepositroyImpl.fetchRacosDoorLockKeyDebug(
    roomName: String,
    roomType: String,
    eKey: String,
): BaseCallback<GetRacosMobileCheckIn> =
    mApi.asToken(RacosDoorLockApi::class.java).getDoorLockKeyDebugRACOS(
        roomName = roomName,
        roomType = roomType,
        eKey = eKey,
    ).asCallback()

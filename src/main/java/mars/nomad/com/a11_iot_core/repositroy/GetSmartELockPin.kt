/*
 * Fetches the smart e-lock PIN through the SmartELockApi client from mApi.asToken, then wraps the
 * call's result in a BaseCallback for the caller.
 */
package mars.nomad.com.a11_iot_core.repositroy

import com.torbezo.mars.a13_checkout_core.repository.ResponseCallbacks
import com.torbezo.mars.nsdefaultprojectsettings.base.BaseCallback
import mars.nomad.com.a11_iot_core.api.SmartELockApi
import mars.nomad.com.a11_iot_core.api.response.GetSmartELockPINResponse

internal suspend fun IotRepositroyImpl.getSmartELockPin(): BaseCallback<GetSmartELockPINResponse> {
    return mApi.asToken(SmartELockApi::class.java).run {
        // Request fields come from the repository's myInfo, and the last argument is always the
        // fixed string "Android".
        ResponseCallbacks.wrapCallback(
            getSmartELockCode(
                myInfo.companySeq,
                myInfo.hotelSeq,
                myInfo.authCode,
                "Android"
            )
        )
    }
}

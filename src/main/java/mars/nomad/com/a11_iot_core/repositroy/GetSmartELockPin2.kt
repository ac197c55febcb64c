/*
 * Fetches the second-version e-lock PIN for one room, using the company, hotel and customer
 * identifiers from myInfo, and wraps the result in a BaseCallback.
 */
package mars.nomad.com.a11_iot_core.repositroy

import com.torbezo.mars.a13_checkout_core.repository.ResponseCallbacks
import com.torbezo.mars.nsdefaultprojectsettings.base.BaseCallback
import mars.nomad.com.a11_iot_core.api.SmartELockApi
import mars.nomad.com.a11_iot_core.api.response.GetSmartELockPINResponse2

internal suspend fun IotRepositroyImpl.getSmartELockPin2(roomSeq: Int): BaseCallback<GetSmartELockPINResponse2> {
    return mApi.asToken(SmartELockApi::class.java).run {
        // If myInfo has no customerInfo, customer sequence 0 is sent instead of failing.
        ResponseCallbacks.wrapCallback(
            getSmartELockCode2(
                myInfo.companySeq,
                myInfo.hotelSeq,
                myInfo.customerInfo?.customer_seq ?: 0,
                roomSeq
            )
        )
    }
}

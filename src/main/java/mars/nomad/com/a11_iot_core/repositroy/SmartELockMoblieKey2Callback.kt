/*
 * Requests the second smart e-lock mobile key endpoint for the current guest's room and wraps the
 * API result as a BaseCallback.
 */
package mars.nomad.com.a11_iot_core.repositroy

import com.torbezo.mars.a13_checkout_core.repository.ResponseCallbacks
import com.torbezo.mars.nsdefaultprojectsettings.base.BaseCallback
import mars.nomad.com.a11_iot_core.api.SmartELockApi
import mars.nomad.com.a11_iot_core.api.response.GetSmartELockMoblieKeyResponse2

suspend fun fetchSmartELockMoblieKey2Callback(impl: IotRepositroyImpl): BaseCallback<GetSmartELockMoblieKeyResponse2> {
    return ResponseCallbacks.wrapCallback(
        impl.mApi.asToken(SmartELockApi::class.java).getSmartELockMoblieKey2(
            impl.myInfo.companySeq,
            impl.myInfo.hotelSeq,
            impl.myInfo.customerInfo?.customer_seq ?: 0,
            impl.myInfo.roomInfo?.room_seq ?: 0
        )
    )
}

/*
 * Cancels a shared key by calling removeRoomKeySlave on the token-bearing IotApiModel and wrapping
 * the reply as a BaseCallback of some BaseResponseModel type.
 */
package mars.nomad.com.a11_iot_core.repositroy

import com.torbezo.mars.a13_checkout_core.repository.wrapCallback
import com.torbezo.mars.c1_http.BaseResponseModel
import com.torbezo.mars.nsdefaultprojectsettings.base.BaseCallback
import mars.nomad.com.a11_iot_core.api.IotApiModel

/**
 * 공유키 취소
 */
suspend fun IotRepositroyImpl.removeRoomkeySlaveRequest(customerKeySeq: Int, targetCustomerKeySeq: Int): BaseCallback<out BaseResponseModel> = mApi.asToken(IotApiModel::class.java).run {
    // Both key sequences are passed as given; company sequence and auth code come from myInfo.
    removeRoomKeySlave(
        companySeq = myInfo.companySeq,
        authCode = myInfo.authCode,
        customerKeySeq = customerKeySeq,
        targetCustomerKeySeq = targetCustomerKeySeq,
    )
}.wrapCallback()

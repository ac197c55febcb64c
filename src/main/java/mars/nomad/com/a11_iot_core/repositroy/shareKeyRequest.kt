/*
 * Requests a new shared room key through the token-bearing IotApiModel and wraps the reply as a
 * BaseCallback of GetShareKeyResponse.
 */
package mars.nomad.com.a11_iot_core.repositroy

import com.torbezo.mars.a13_checkout_core.repository.wrapCallback
import com.torbezo.mars.nsdefaultprojectsettings.base.BaseCallback
import mars.nomad.com.a11_iot_core.api.IotApiModel
import mars.nomad.com.a11_iot_core.api.response.GetShareKeyResponse

/**
 * ----------
 * DESC : 룸키 공유키 발행
 */
suspend fun IotRepositroyImpl.shareKeyRequest(memo: String): BaseCallback<GetShareKeyResponse> = mApi.asToken(IotApiModel::class.java).run {
    // Unlike the other requests here, hotelSeq from myInfo is also sent, alongside the caller's
    // memo.
    shareKey(
        companySeq = myInfo.companySeq,
        hotelSeq = myInfo.hotelSeq,
        authCode = myInfo.authCode,
        memo = memo)
}.wrapCallback()

package mars.nomad.com.a11_iot_core.repositroy

import com.torbezo.mars.a13_checkout_core.repository.ResponseCallbacks
import mars.nomad.com.a11_iot_core.api.IotApiModel

/**
 * Like the list and delete requests, company and auth code come from myInfo; the company and
 * hotel passed in are not forwarded.
 */
@Throws(Exception::class)
suspend fun IotRepositroyImpl.editKeyStatusRequest(companySeq: String, hotelSeq: String, keySeq: Int, status: String)
    = ResponseCallbacks.wrapCallback(mApi.asToken(IotApiModel::class.java).editKeyStatus(
        myInfo.companySeq,
        myInfo.authCode,
        keySeq,
        status
    ))

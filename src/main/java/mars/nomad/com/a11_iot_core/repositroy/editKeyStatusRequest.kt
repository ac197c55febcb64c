package mars.nomad.com.a11_iot_core.repositroy

import com.torbezo.mars.a13_checkout_core.repository.ResponseCallbacks
import mars.nomad.com.a11_iot_core.api.IotApiModel

/**
 * Unlike the delete request, company and hotel are passed in rather than read from myInfo.
 */
@Throws(Exception::class)
suspend fun IotRepositroyImpl.editKeyStatusRequest(companySeq: String, hotelSeq: String, keySeq: Int, status: String)
    = ResponseCallbacks.wrapCallback(mApi.asToken(IotApiModel::class.java).editKeyStatus(
        companySeq,
        hotelSeq,
        keySeq,
        status
    ))

/*
 * Calls deleteShareKey on the asToken IotApiModel client with myInfo's company and hotel plus
 * keySeq, wrapped by ResponseCallbacks.wrapCallback.
 */
package mars.nomad.com.a11_iot_core.repositroy

import com.torbezo.mars.a13_checkout_core.repository.ResponseCallbacks
import mars.nomad.com.a11_iot_core.api.IotApiModel

@Throws(Exception::class)
suspend fun IotRepositroyImpl.deleteShareKeyRequest(keySeq: Int) 
    = ResponseCallbacks.wrapCallback(mApi.asToken(IotApiModel::class.java).deleteShareKey(
        myInfo.companySeq,
        myInfo.hotelSeq,
        keySeq
    ))

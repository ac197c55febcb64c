/*
 * Sends the key share status request through the token-authenticated IoT API and returns the
 * response wrapped by ResponseCallbacks. The company, hotel, auth code and memo are fixed when the
 * object is built. The session id is read from AutoLoginInfo only when the request is invoked.
 */
package mars.nomad.com.a11_iot_core.repositroy

import com.torbezo.mars.a13_checkout_core.repository.ResponseCallbacks
import com.torbezo.mars.nsdefaultprojectsettings.base.BaseCallback
import mars.nomad.com.a11_iot_core.api.IotApiModel
import mars.nomad.com.a11_iot_core.api.response.GetKeyShareStatusResponse
import mars.nomad.com.dowhatuser_common.db.AutoLoginInfo

class KeyShareStatusRequest(
    private val impl: IotRepositroyImpl,
    private val companySeq:String,
    private val hotelSeq:String,
    private val authCode:String,
    private val memo:String
) {
    suspend operator fun invoke(unit: Unit): BaseCallback<GetKeyShareStatusResponse> {
        return ResponseCallbacks.wrapCallback(impl.mApi.asToken(IotApiModel::class.java).getKeyShareStatus(
            companySeq,
            hotelSeq,
            authCode,
            memo,
            AutoLoginInfo.first?.sessionId.toString(),
            "ANDROID"
        ))
    }
}

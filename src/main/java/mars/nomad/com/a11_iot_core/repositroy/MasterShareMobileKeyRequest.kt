/*
 * Fetches a shared mobile key for one master key sequence through the token-authenticated IoT API,
 * wrapping the reply with ResponseCallbacks.
 */
package mars.nomad.com.a11_iot_core.repositroy

import com.torbezo.mars.a13_checkout_core.repository.ResponseCallbacks
import com.torbezo.mars.nsdefaultprojectsettings.base.BaseCallback
import mars.nomad.com.a11_iot_core.api.IotApiModel
import mars.nomad.com.a11_iot_core.api.response.GetDoorLockShareMobileKeyResponse

class MasterShareMobileKeyRequest(
    private val impl: IotRepositroyImpl,
    private val customerMasterKeySeq:Int
) {
    suspend operator fun invoke(unit: Unit): BaseCallback<GetDoorLockShareMobileKeyResponse> {
        return ResponseCallbacks.wrapCallback(impl.mApi.asToken(IotApiModel::class.java).getMasterShareMobileKey(
            impl.myInfo.companySeq,
            impl.myInfo.authCode,
            customerMasterKeySeq
        ))
    }
}

/*
 * Requests mobile authentication for a client id and password from the door lock API, wrapping the
 * reply with ResponseCallbacks.
 */
package mars.nomad.com.a11_iot_core.repositroy

import com.torbezo.mars.a13_checkout_core.repository.ResponseCallbacks
import com.torbezo.mars.nsdefaultprojectsettings.base.BaseCallback
import mars.nomad.com.a11_iot_core.api.RacosDoorLockApi
import mars.nomad.com.a11_iot_core.api.response.GetRacosMobileAuth

class MobileAuthenticationRequest(
    private val impl: IotRepositroyImpl,
    private val clientId:String,
    private val clientPw:String
) {
    suspend operator fun invoke(unit: Unit): BaseCallback<GetRacosMobileAuth> {
        // This uses asTokenRacos, while the other requests here use asToken.
        return ResponseCallbacks.wrapCallback(
            impl.mApi.asTokenRacos(
            RacosDoorLockApi::class.java).getMobileAuthentication(clientId, clientPw)
        )
    }
}

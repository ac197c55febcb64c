/*
 * Requests the smart e-lock mobile key for the current company and wraps the API result as a
 * BaseCallback.
 */
package mars.nomad.com.a11_iot_core.repositroy

import com.torbezo.mars.a13_checkout_core.repository.ResponseCallbacks
import com.torbezo.mars.nsdefaultprojectsettings.base.BaseCallback
import mars.nomad.com.a11_iot_core.api.SmartELockApi
import mars.nomad.com.a11_iot_core.api.response.GetSmartELockMoblieKeyResponse

suspend fun fetchSmartELockMoblieKeyCallback(impl: IotRepositroyImpl): BaseCallback<GetSmartELockMoblieKeyResponse> {
    // Unlike the second key request, this one sends only companySeq and authCode from myInfo.
    return ResponseCallbacks.wrapCallback(impl.mApi.asToken(SmartELockApi::class.java).getSmartELockMoblieKey(impl.myInfo.companySeq, impl.myInfo.authCode))
}

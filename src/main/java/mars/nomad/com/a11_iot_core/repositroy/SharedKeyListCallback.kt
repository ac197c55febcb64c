/*
 * Requests the key list for the current company and wraps the API result as a BaseCallback.
 */
package mars.nomad.com.a11_iot_core.repositroy

import com.torbezo.mars.a13_checkout_core.repository.ResponseCallbacks
import com.torbezo.mars.nsdefaultprojectsettings.base.BaseCallback
import mars.nomad.com.a11_iot_core.api.IotApiModel
import mars.nomad.com.a11_iot_core.api.response.GetKeyListResponse

suspend fun fetchSharedKeyListCallback(impl: IotRepositroyImpl): BaseCallback<GetKeyListResponse> {
    // companySeq and authCode are read from impl.myInfo when this runs, so the values current at
    // call time are sent.
    return ResponseCallbacks.wrapCallback(impl.mApi.asToken(IotApiModel::class.java).getKeyList(impl.myInfo.companySeq, impl.myInfo.authCode))
}

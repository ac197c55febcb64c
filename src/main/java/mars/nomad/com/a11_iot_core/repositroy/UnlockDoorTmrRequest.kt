/*
 * Asks IotApiModel for a door-lock key and returns the reply as a BaseCallback.
 */
package mars.nomad.com.a11_iot_core.repositroy

import com.torbezo.mars.a13_checkout_core.repository.wrapCallback
import com.torbezo.mars.nsdefaultprojectsettings.base.BaseCallback
import mars.nomad.com.a11_iot_core.api.IotApiModel
import mars.nomad.com.a11_iot_core.api.response.GetDoorlockTMRResponse

internal class UnlockDoorTmrRequest (
    private val impl: IotRepositroyImpl,
) {
    suspend operator fun invoke(): BaseCallback<GetDoorlockTMRResponse> {
        return with(impl) {
            // The company, hotel and auth code are read from the repository's myInfo each time the
            // request runs, so every call uses the values myInfo holds at that moment.
            mApi.asToken(IotApiModel::class.java)
                .getDoorLockKeyTMR(
                    companySeq = myInfo.companySeq,
                    hotelSeq = myInfo.hotelSeq,
                    authCode = myInfo.authCode
                ).wrapCallback()
        }
    }


}

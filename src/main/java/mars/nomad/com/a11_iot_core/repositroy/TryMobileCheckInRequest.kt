/*
 * Makes one mobile check-in call on the Racos door-lock API through the repository's API client,
 * passing the six values fixed at construction.
 */
package mars.nomad.com.a11_iot_core.repositroy

import com.torbezo.mars.a13_checkout_core.repository.wrapCallback
import com.torbezo.mars.nsdefaultprojectsettings.base.BaseCallback
import mars.nomad.com.a11_iot_core.api.RacosDoorLockApi
import mars.nomad.com.a11_iot_core.api.response.GetRacosMobileCheckIn

internal class TryMobileCheckInRequest(
    private val impl: IotRepositroyImpl,
    private val roomNo: String,
    private val roomType: String,
    private val checkOutDate: String,
    private val checkOutTime: String,
    private val specialArea: String,
    private val eKey: String,
) {
    suspend operator fun invoke(): BaseCallback<GetRacosMobileCheckIn> {
        // with(impl) gives the call access to the repository's mApi.
        return with(impl) {
            // asTokenRacos supplies the RacosDoorLockApi service, the arguments go in constructor
            // order, and wrapCallback turns the reply into the returned BaseCallback.
            mApi.asTokenRacos(RacosDoorLockApi::class.java)
                .tryMobileCheckIn(
                    roomNo,
                    roomType,
                    checkOutDate,
                    checkOutTime,
                    specialArea,
                    eKey,
                ).wrapCallback()
        }
    }

}

/*
 * Requests the control state of the given gateway, using the repository's company and hotel but
 * not its room.
 */
package mars.nomad.com.a11_iot_core.repositroy

import com.torbezo.mars.a13_checkout_core.repository.wrapCallback
import mars.nomad.com.a11_iot_core.api.IotApiModel

suspend fun roomControlStateRequest(impl:IotRepositroyImpl,gateway:Int) =
    impl.run{
        mApi.asToken(IotApiModel::class.java).getRoomControlState(
            myInfo.companySeq,myInfo.hotelSeq,gateway
        ).wrapCallback()
    }

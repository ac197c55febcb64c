/*
 * Requests the room key list using the current company and the stored auth code, with no hotel or
 * room.
 */
package mars.nomad.com.a11_iot_core.repositroy

import com.torbezo.mars.a13_checkout_core.repository.wrapCallback
import mars.nomad.com.a11_iot_core.api.IotApiModel

suspend fun roomSmartKeyListRequest(impl:IotRepositroyImpl)= impl.run{
        mApi.asToken(IotApiModel::class.java).getRoomKeyList(
            myInfo.companySeq, myInfo.authCode
        ).wrapCallback()
}

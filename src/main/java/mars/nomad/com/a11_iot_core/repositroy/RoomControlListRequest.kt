/*
 * Requests the room control list through the repository's API for the current company, hotel and
 * room.
 */
package mars.nomad.com.a11_iot_core.repositroy

import com.torbezo.mars.a13_checkout_core.repository.wrapCallback
import mars.nomad.com.a11_iot_core.api.IotApiModel

suspend fun roomControlListRequest(impl:IotRepositroyImpl) =
impl.run {
         // A missing room info or room sequence sends 0 as the room.
         mApi.asToken(IotApiModel::class.java).getRoomControlList(
            myInfo.companySeq,myInfo.hotelSeq,myInfo.roomInfo?.room_seq?:0
        ).wrapCallback()
}

/*
 * Fetches a room's door lock code from SmartELockApi using myInfo's company and hotel, the fixed
 * type "ROOM_DOORLOCK" and roomSeq, wrapped by ResponseCallbacks.wrapCallback.
 */
package mars.nomad.com.a11_iot_core.repositroy

import com.torbezo.mars.a13_checkout_core.repository.ResponseCallbacks
import mars.nomad.com.a11_iot_core.api.SmartELockApi

@Throws(Exception::class)
suspend fun IotRepositroyImpl.getDoorlockCodeDataRequest(roomSeq: Int) = ResponseCallbacks.wrapCallback(
        mApi.asToken(SmartELockApi::class.java).getDoorlockCodeData(
        myInfo.companySeq,
        myInfo.hotelSeq,
        "ROOM_DOORLOCK",
        roomSeq
))

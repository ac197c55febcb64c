/*
 * Places a room-service order through the API using the user's company, hotel, auth and topic
 * values and the order body, and wraps the reply as a BaseCallback.
 */
package mars.nomad.com.a5_roomservice_core.repository

import com.torbezo.mars.a13_checkout_core.repository.ResponseCallbacks
import com.torbezo.mars.nsdefaultprojectsettings.base.BaseCallback

import mars.nomad.com.a5_roomservice_core.body.OrderRoomServiceBody
import mars.nomad.com.dowhatuser_common.api.OrderQueueResponse

internal class RoomServiceOrderRequest(
    private val repository: RoomServiceRepositoryImpl,
    private val param: OrderRoomServiceBody

) {

    suspend operator fun invoke(unit: Unit): BaseCallback<OrderQueueResponse> {
        // Any null myInfo field here throws NullPointerException; a null memo or customer number
        // is sent as an empty string, a null delivery or mileage as 0, and delivery goes as text,
        // so null delivery gives "0".
        return ResponseCallbacks.wrapCallback(
            repository.mApi.orderRoomService(
                repository.myInfo.companySeq!!,
                repository.myInfo.hotelSeq!!,
                repository.myInfo.authCode!!,
                repository.myInfo.topicKey!!,
                param.getOrderPayload(),
                param.memo ?: "",
                (param.delivery ?: 0).toString(),
                "APP",
                param.custNo ?: "",
                param.milege ?: 0
            )
        )
    }
}

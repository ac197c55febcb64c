/*
 * Holds the room service items from getRoomServiceList or getRoomServiceDeliveryFee, an empty list
 * by default.
 */
package mars.nomad.com.a5_roomservice_core.api

import com.torbezo.mars.c1_http.BaseResponseModel
import mars.nomad.com.a5_roomservice_core.entity.RoomService

class RoomServiceResponse: BaseResponseModel() {
    var roomserviceList: List<RoomService> = arrayListOf()

    override fun toString(): String {
        return "RoomServiceResponse(roomserviceList=$roomserviceList)"
    }
}

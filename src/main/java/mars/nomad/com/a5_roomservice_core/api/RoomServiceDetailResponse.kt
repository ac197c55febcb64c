/*
 * Holds the single room service item from getRoomServiceDetail, null when the reply carries none.
 */
package mars.nomad.com.a5_roomservice_core.api

import com.torbezo.mars.c1_http.BaseResponseModel
import mars.nomad.com.a5_roomservice_core.entity.RoomService

class RoomServiceDetailResponse: BaseResponseModel() {
    var roomserviceData: RoomService? = null

    override fun toString(): String {
        return "RoomServiceDetailResponse(roomserviceData=$roomserviceData)"
    }
}

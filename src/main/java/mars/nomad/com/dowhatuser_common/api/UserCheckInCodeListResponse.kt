/*
 * Reply model for the room code list, holding a mutable list of CheckInRoomCode that starts empty.
 * toString appends the base model's text.
 */
package mars.nomad.com.dowhatuser_common.api

import com.torbezo.mars.c1_http.BaseResponseModel

import mars.nomad.com.dowhatuser_common.entity.CheckInRoomCode

class UserCheckInCodeListResponse : BaseResponseModel()
{
    var data:MutableList<CheckInRoomCode> = mutableListOf()

    override fun toString(): String {
        return "UserCheckInCodeListResponse(data=${data}) ${super.toString()}"
    }
}

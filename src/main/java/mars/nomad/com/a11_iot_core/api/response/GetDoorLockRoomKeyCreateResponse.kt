/*
 * Adds a slaveURL to BaseResponseModel; it starts as an empty string but its type lets it be set
 * to null.
 */
package mars.nomad.com.a11_iot_core.api.response

import com.torbezo.mars.c1_http.BaseResponseModel

class GetDoorLockRoomKeyCreateResponse : BaseResponseModel() {
    public var slaveURL: String? = ""

    override fun toString(): String {
        return "GetDoorLockRoomKeyCreateResponse(slaveURL=$slaveURL)"
    }


}

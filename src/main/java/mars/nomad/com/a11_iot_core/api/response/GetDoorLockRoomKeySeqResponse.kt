/*
 * Adds a nullable customer_key_seq integer to BaseResponseModel, starting at 0 rather than null.
 */
package mars.nomad.com.a11_iot_core.api.response

import com.torbezo.mars.c1_http.BaseResponseModel

class GetDoorLockRoomKeySeqResponse : BaseResponseModel() {
    public var customer_key_seq: Int? = 0

    override fun toString(): String {
        return "GetDoorLockRoomKeyMasterResponse(customer_key_seq=$customer_key_seq)"
    }
}

/*
 * Adds a nullable unlockResult flag to BaseResponseModel that starts false, so an unset result
 * reads as false, not null.
 */
package mars.nomad.com.a11_iot_core.api.response

import com.torbezo.mars.c1_http.BaseResponseModel

class GetDoorlockTMRResponse : BaseResponseModel() {
    public var unlockResult: Boolean? = false

    override fun toString(): String {
        return "GetDoorlockTMRResponse(unlockResult=${unlockResult})"
    }
}

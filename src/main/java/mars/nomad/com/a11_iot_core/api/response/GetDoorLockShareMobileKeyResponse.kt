/*
 * Adds one nullable MobileKeyDataModel field, keyData, to BaseResponseModel; it stays null until
 * assigned, and toString prints only that field.
 */
package mars.nomad.com.a11_iot_core.api.response

import com.torbezo.mars.c1_http.BaseResponseModel
import mars.nomad.com.a11_iot_core.entity.MobileKeyDataModel

class GetDoorLockShareMobileKeyResponse : BaseResponseModel() {
    public var keyData: MobileKeyDataModel? = null

    override fun toString(): String {
        return "GetDoorLockShareMobileKeyResponse(keyData=$keyData)"
    }

}

/*
 * Adds one nullable SmartELockMoblieKey field, data, to BaseResponseModel; it stays null until
 * assigned and is all toString prints.
 */
package mars.nomad.com.a11_iot_core.api.response

import com.torbezo.mars.c1_http.BaseResponseModel
import mars.nomad.com.a11_iot_core.entity.SmartELockMoblieKey

class GetSmartELockMoblieKeyResponse:BaseResponseModel() {
    public var data: SmartELockMoblieKey? = null

    override fun toString(): String {
        return "GetSmartELockMoblieKeyResponse(data=$data)"
    }
}

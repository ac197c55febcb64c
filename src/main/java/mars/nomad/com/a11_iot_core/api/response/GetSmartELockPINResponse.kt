/*
 * Adds one nullable SmartCodeData field to BaseResponseModel; it stays null until assigned, and
 * toString prints only that field.
 */
package mars.nomad.com.a11_iot_core.api.response

import com.torbezo.mars.c1_http.BaseResponseModel
import mars.nomad.com.a11_iot_core.entity.SmartCodeData

class GetSmartELockPINResponse:BaseResponseModel() {
    public var smartCodeData: SmartCodeData? = null

    override fun toString(): String {
        return "GetSmartELockPINResponse(smartCodeData=$smartCodeData)"
    }
}

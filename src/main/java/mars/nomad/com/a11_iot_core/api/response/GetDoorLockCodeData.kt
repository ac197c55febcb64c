/*
 * Adds one nullable DoorlockCodeData field to BaseResponseModel; it stays null until assigned, and
 * toString prints it beside the inherited code.
 */
package mars.nomad.com.a11_iot_core.api.response

import com.torbezo.mars.c1_http.BaseResponseModel
import mars.nomad.com.a11_iot_core.entity.DoorlockCodeData

class GetDoorLockCodeData : BaseResponseModel() {
    public var codeData: DoorlockCodeData? = null

    override fun toString(): String {
        return "GetDoorLockCodeData(codeData=$codeData,code=$code)"
    }
}

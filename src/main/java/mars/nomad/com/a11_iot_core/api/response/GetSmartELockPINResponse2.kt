/*
 * Adds a single nullable DbSmartKey, customerPinCode, to BaseResponseModel; toString prints it
 * with the inherited code, showing null when unset.
 */
package mars.nomad.com.a11_iot_core.api.response

import com.torbezo.mars.c1_http.BaseResponseModel
import mars.nomad.com.a11_iot_core.entity.DbSmartKey

class GetSmartELockPINResponse2 : BaseResponseModel() {
    public var customerPinCode: DbSmartKey? = null

    override fun toString(): String {
        return "GetSmartELockPINResponse2(customerPinCode=$customerPinCode,code=$code)"
    }
}

/*
 * Adds a nullable MobileKeyData field, customerMobileKey, to BaseResponseModel; toString prints it
 * beside the inherited code, showing customerMobileKey=null when unset.
 */
package mars.nomad.com.a11_iot_core.api.response

import com.torbezo.mars.c1_http.BaseResponseModel
import mars.nomad.com.a11_iot_core.entity.MobileKeyData

class GetSmartELockMoblieKeyResponse2 : BaseResponseModel() {
    public var customerMobileKey: MobileKeyData? = null

    override fun toString(): String {
        return "GetSmartELockMoblieKeyResponse2(customerMobileKey=$customerMobileKey,code=$code)"
    }

}

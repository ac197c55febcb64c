/*
 * Adds a nullable customerStatus string to BaseResponseModel; toString prints it together with the
 * inherited code.
 */
package mars.nomad.com.a11_iot_core.api.response

import com.torbezo.mars.c1_http.BaseResponseModel

class GetKeyShareStatusResponse : BaseResponseModel() {
    public var customerStatus: String? = null

    override fun toString(): String {
        return "GetKeyShareStatusResponse(customerStatus=$customerStatus,code=$code)"
    }
}

/*
 * Adds a nullable customerKeySeq integer, null until assigned, to BaseResponseModel; toString also
 * prints the inherited code.
 */
package mars.nomad.com.a11_iot_core.api.response

import com.torbezo.mars.c1_http.BaseResponseModel

class GetShareKeyResponse : BaseResponseModel() {
    public var customerKeySeq: Int? = null

    override fun toString(): String {
        return "GetShareKeyResponse(customerKeySeq=$customerKeySeq,code=$code)"
    }
}

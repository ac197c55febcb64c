/*
 * Adds a single string field, value, to the base response; toString shows only that field, not the
 * base fields.
 */
package mars.nomad.com.a11_iot_core.api.response

import com.torbezo.mars.c1_http.BaseResponseModel

/**
 * Answer of /api/mobile/auth; value holds the RACOS token, null unless present in the body.
 */
class GetRacosMobileAuth : BaseResponseModel() {
    public var value: String? = null

    override fun toString(): String {
        return "GetRacosMobileAuth(value=$value)"
    }
}

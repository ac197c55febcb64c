/*
 * Adds three nullable strings, reason, data and key, to BaseResponseModel; each stays null until
 * assigned, and toString prints all three.
 */
package mars.nomad.com.a11_iot_core.api.response

import com.torbezo.mars.c1_http.BaseResponseModel

class GetRacosMobileCheckIn:BaseResponseModel() {
    public var reason: String? = null
    public var data: String? = null
    public var key: String? = null

    override fun toString(): String {
        return "GetRocosMobileCheckIn(reason=$reason, data=$data, key=$key)"
    }
}

/*
 * Adds no fields; toString prints the base class's result and code.
 */
package com.torbezo.mars.express_checkin_core.api

import com.torbezo.mars.c1_http.BaseResponseModel

class RequestRecheckinResponse : BaseResponseModel() {
    override fun toString(): String {
        return "RequestRecheckinResponse(result=$result, code='$code')"
    }
}

/*
 * Server reply to an OWS check-in, carrying its OwsCheckIn data; toString prints only that data.
 */
package com.torbezo.mars.express_checkin_core.api

import com.torbezo.mars.c1_http.BaseResponseModel
import com.torbezo.mars.express_checkin_core.entity.ows.OwsCheckIn

class CheckInOwsResponse : BaseResponseModel() {
    var data: OwsCheckIn? = null

    override fun toString(): String {
        return "CheckInOwsResponse(data=$data)"
    }
}

/*
 * Server reply to the DoWhat check-in call, adding authCode to the base response fields.
 */
package com.torbezo.mars.express_checkin_core.api

import com.torbezo.mars.c1_http.BaseResponseModel

class ApplyDowhatCheckInResponse : BaseResponseModel() {
    var authCode: String? = null

    override fun toString(): String {
        return "ApplyDowhatCheckInResponse(authCode=$authCode)"
    }
}

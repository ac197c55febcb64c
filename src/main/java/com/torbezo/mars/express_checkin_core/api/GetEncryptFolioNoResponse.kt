/*
 * Carries the base response fields plus encFolio, which stays null unless the response body
 * supplies it.
 */
package com.torbezo.mars.express_checkin_core.api

import com.torbezo.mars.c1_http.BaseResponseModel

class GetEncryptFolioNoResponse : BaseResponseModel() {
    var encFolio: String? = null

    override fun toString(): String {
        return "GetEncryptFolioNoResponse(encFolio=$encFolio)"
    }
}

/*
 * Adds one OwsRoomData in data to the base response; it is null when absent, and toString prints
 * only it.
 */
package com.torbezo.mars.express_checkin_core.api

import com.torbezo.mars.c1_http.BaseResponseModel
import com.torbezo.mars.express_checkin_core.entity.ows.OwsRoomData

class OwsSearchRoomResponse : BaseResponseModel() {
    var data: OwsRoomData? = null

    override fun toString(): String {
        return "OwsSearchRoomResponse(data=$data)"
    }
}

/*
 * Carries the base response fields plus one ExpressCheckinRoom in data, which is null when absent;
 * toString prints only data.
 */
package com.torbezo.mars.express_checkin_core.api

import com.torbezo.mars.c1_http.BaseResponseModel
import com.torbezo.mars.express_checkin_core.entity.ExpressCheckinRoom

class GetRoomBlockResponse : BaseResponseModel() {
    var data: ExpressCheckinRoom? = null

    override fun toString(): String {
        return "GetRoomBlockResponse(data=$data)"
    }
}

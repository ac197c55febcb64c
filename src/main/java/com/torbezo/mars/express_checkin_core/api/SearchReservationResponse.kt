/*
 * Adds data and autoRoomAssignment to the base response; autoRoomAssignment is nullable but starts
 * at 0, not null.
 */
package com.torbezo.mars.express_checkin_core.api

import com.torbezo.mars.c1_http.BaseResponseModel
import com.torbezo.mars.express_checkin_core.datamodel.SearchReservation

class SearchReservationResponse : BaseResponseModel() {
    var data: SearchReservation? = null
    var autoRoomAssignment: Int? = 0

    override fun toString(): String {
        return "SearchReservationResponse(data=$data, autoRoomAssignment=$autoRoomAssignment)"
    }
}

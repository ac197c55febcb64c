/*
 * Adds one SearchReservationRoom in data to the base response; it stays null when the body omits
 * it.
 */
package com.torbezo.mars.express_checkin_core.api

import com.torbezo.mars.c1_http.BaseResponseModel
import com.torbezo.mars.express_checkin_core.datamodel.SearchReservationRoom

class SearchReservationRoomResponse : BaseResponseModel() {
    var data: SearchReservationRoom? = null

    override fun toString(): String {
        return "SearchReservationRoomResponse(data=$data)"
    }
}

/*
 * Serializable holder for a list of ExpressCheckinRoom entries, empty by default.
 */
package com.torbezo.mars.express_checkin_core.datamodel

import com.torbezo.mars.express_checkin_core.entity.ExpressCheckinRoom
import java.io.Serializable

data class SearchReservationRoom(
    val dsInhsPosbRoomList : List<ExpressCheckinRoom> = ArrayList()
):Serializable

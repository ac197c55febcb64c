/*
 * Turns room type lists into display text for the check-in screens.
 */
package com.torbezo.mars.express_checkin

import com.torbezo.mars.express_checkin_core.entity.ExpressCheckinRoomType

/**
 * Display helpers for the express check-in screens.
 */
object ExpressCheckinUtil {

    /**
     * The booked room types as one line, each distinct name once, e.g. "Suite, Deluxe". OWS
     * reservations carry only the type code, so the code is shown there.
     */
    fun getRoomTypeSelected(roomTypeList: List<ExpressCheckinRoomType>, isOws: Boolean): String {
        // e.g. isOws false with names "Suite", null, "Suite", "Deluxe" gives "Suite, Deluxe"; an
        // empty list gives "".
        return roomTypeList
            .map { (if (isOws) it.roomTypeCd else it.roomTypeNm) ?: "" }
            .filter { it.isNotEmpty() }
            .distinct()
            .joinToString(", ")
    }
}

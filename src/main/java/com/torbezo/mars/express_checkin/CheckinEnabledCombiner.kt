/*
 * Reduces two lists to one flag.
 */
package com.torbezo.mars.express_checkin

import com.torbezo.mars.express_checkin_core.entity.ExpressCheckinRoomType
import com.torbezo.mars.express_checkin_core.entity.RecheckinRsrv

private class CheckinEnabledCombiner {
    suspend operator fun invoke(list: List<ExpressCheckinRoomType>, list2: List<RecheckinRsrv>): Boolean {
        val checkinEnabled : Boolean = list.size == 1
        val checkRecheckinList = list2.isEmpty()
        // True only for exactly one room type and at least one recheck-in reservation: sizes 1 and
        // 2 give true, while 1 and 0 or 2 and 3 give false.
        return checkinEnabled && !checkRecheckinList
    }
}

/*
 * Orders rooms by floorCd from highest to lowest by swapping the arguments to compareValues, so
 * rooms with a null floorCd sort last.
 */
package com.torbezo.mars.express_checkin.presentation

import com.torbezo.mars.express_checkin_core.entity.ExpressCheckinRoom

import kotlin.comparisons.compareValues

class FloorCdDescendingComparator: Comparator<ExpressCheckinRoom> {
    override fun compare(p0: ExpressCheckinRoom, p1: ExpressCheckinRoom): Int {
        return compareValues(p1.floorCd, p0.floorCd)
    }
}

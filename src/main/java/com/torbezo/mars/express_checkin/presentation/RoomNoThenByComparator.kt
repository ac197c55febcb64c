/*
 * Wraps another room comparator and breaks its ties by roomNo ascending, with a null roomNo first.
 * For example, wrapping FloorCdDescendingComparator, rooms on the same floor are ordered by room
 * number.
 */
package com.torbezo.mars.express_checkin.presentation

import com.torbezo.mars.express_checkin_core.entity.ExpressCheckinRoom

import kotlin.comparisons.compareValues

class RoomNoThenByComparator(private val comparator: Comparator<ExpressCheckinRoom>): Comparator<ExpressCheckinRoom> {
    override fun compare(p0: ExpressCheckinRoom, p1: ExpressCheckinRoom): Int {
        val finalValue = comparator.compare(p0, p1)

        return if (finalValue == 0) {
            compareValues(p0.roomNo, p1.roomNo)
        } else {
            finalValue
        }
    }
}

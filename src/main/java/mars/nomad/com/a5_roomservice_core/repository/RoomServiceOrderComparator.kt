/*
 * Comparator that sorts RoomService items by order_num, smallest first, for use with sortedWith or
 * a sort call.
 */
package mars.nomad.com.a5_roomservice_core.repository

import mars.nomad.com.a5_roomservice_core.entity.RoomService

class RoomServiceOrderComparator<T> : Comparator<RoomService> {

    override fun compare(a: RoomService, b: RoomService): Int {
        // Orders by order_num ascending; compareValues puts null before any value.
        return compareValues(a.order_num, b.order_num)
    }
}

/*
 * Function object whose invocation only reloads the fragment's list through loadList.
 */
package com.torbezo.mars.express_checkin

internal class CheckinRoomListRefresh(private val fragment: FragmentCheckReservation) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        fragment.loadList()
    }
}

/*
 * Asks the fragment to load its auto-selected room list, with CheckinRoomListRefresh as the next
 * step.
 */
package com.torbezo.mars.express_checkin

internal class AutoSelectRoomListCallback(private val reservation: FragmentCheckReservation) :
    (Unit) -> Unit {
    override fun invoke(it: Unit) {
        reservation.loadAutoSelectRoomList(CheckinRoomListRefresh(reservation))
    }
}

/*
 * Chain step after view type: checks parking, then hands off to MusicRoomCallback.
 */
package com.torbezo.mars.express_checkin

internal class SelectParkingCallback(private val reservation: FragmentCheckReservation) :
    (Unit) -> Unit {
    override fun invoke(it: Unit) {
        reservation.checkSelectParking(MusicRoomCallback(reservation))
    }
}

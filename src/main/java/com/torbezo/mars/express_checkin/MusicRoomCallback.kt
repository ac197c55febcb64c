/*
 * Chain step after parking: checks the music room for the first room type, then auto-selects
 * rooms.
 */
package com.torbezo.mars.express_checkin

internal class MusicRoomCallback(private val reservation: FragmentCheckReservation) :
    (Unit) -> Unit {
    override fun invoke(it: Unit) {
        reservation.checkMusicRoom(
            reservation.mCheckInViewModel.getRoomTypeList().first(),
            AutoSelectRoomListCallback(reservation)
        )
    }
}

/*
 * On invoke, passes the selected room type code, or an empty string, to checkMusicRoom; its
 * callback loads auto-select rooms, then the list.
 */
package com.torbezo.mars.express_checkin

internal class CheckinMusicRoomCheck(private val fragment: FragmentCheckReservation) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        fragment.checkMusicRoom(fragment.mCheckInViewModel.mSelectedRoom?.roomTypeCd ?: "") {
            fragment.loadAutoSelectRoomList({
                fragment.loadList()
            })
        }
    }
}

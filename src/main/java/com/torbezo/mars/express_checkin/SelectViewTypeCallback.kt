/*
 * Second step after building selection: checks the view type of the first room type, then parking.
 */
package com.torbezo.mars.express_checkin

internal class SelectViewTypeCallback(private val reservation: FragmentCheckReservation) :
    (Unit) -> Unit {
    override fun invoke(it: Unit) {
        // first() throws if getRoomTypeList returns an empty list.
        reservation.checkSelectViewType(
            reservation.mCheckInViewModel.getRoomTypeList().first(),
            SelectParkingCallback(reservation)
        )
    }
}

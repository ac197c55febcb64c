/*
 * Checks the view type for the first room type like SelectViewTypeCallback, but continues to
 * OpenPhase2Callback instead of parking.
 */
package com.torbezo.mars.express_checkin

internal class ViewTypeThenPhase2Callback(private val reservation: FragmentCheckReservation) :
    (Unit) -> Unit {
    override fun invoke(it: Unit) {
        reservation.checkSelectViewType(
            reservation.mCheckInViewModel.getRoomTypeList().first(),
            OpenPhase2Callback(reservation)
        )
    }
}

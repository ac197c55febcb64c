/*
 * Finishes the reservation fragment's host activity when invoked, ignoring the Unit argument.
 */
package com.torbezo.mars.express_checkin

internal class HotelLanLonFinish(
    private val reservation: FragmentCheckReservation
): Function1<Unit, Unit> {
    override fun invoke(p1: Unit): Unit {
        reservation.requireActivity().finish()
    }
}

/*
 * Finishes the reservation fragment's host activity whenever an event arrives.
 */
package com.torbezo.mars.express_checkin

class FinishOnEventAction(private val reservation: FragmentCheckReservation): (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        reservation.requireActivity().finish()
    }

}

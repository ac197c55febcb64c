/*
 * Starts check-in on the reservation fragment each time an event is received.
 */
package com.torbezo.mars.express_checkin

class StartCheckinOnEventAction(private val reservation: FragmentCheckReservation): (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        reservation.startCheckin()
    }

}

/*
 * Finishes the activity from the reservation's requireActivity() when invoked, ignoring its
 * argument.
 */
package com.torbezo.mars.express_checkin

private class FinishActivityCallback(private val reservation: FragmentCheckReservation) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        reservation.requireActivity().finish()
    }

}

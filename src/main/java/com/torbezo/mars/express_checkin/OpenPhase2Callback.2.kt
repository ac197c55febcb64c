package com.torbezo.mars.express_checkin

/**
 * Opens phase 2, then hands control to the check-in root navigation.
 */
internal class OpenPhase2Callback(private val reservation: FragmentCheckReservation) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        reservation.openPhase2(GoCheckinRootCallback(reservation))
    }
}

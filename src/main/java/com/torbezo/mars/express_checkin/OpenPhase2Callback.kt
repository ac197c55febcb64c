package com.torbezo.mars.express_checkin

/**
 * Opens phase 2, then hands control to the check-in root navigation. Without a reservation screen
 * it does nothing when called; its argument is ignored.
 */
internal class OpenPhase2Callback(private val reservation: FragmentCheckReservation? = null) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        reservation?.openPhase2(GoCheckinRootCallback(reservation))
    }
}

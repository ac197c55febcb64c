package com.torbezo.mars.express_checkin

/**
 * Proceeds with the check-in from the parking dialog.
 */
class ParkingDialogCheckinAction(private val fragment: DFragmentExpressCheckinPhase2) : Function1<Unit, Unit> {
    override fun invoke(unit: Unit) {
        // Ignores its argument; any dialog callback can start the check-in.
        fragment.doCheckin()
    }
}

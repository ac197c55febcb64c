package com.torbezo.mars.express_checkin

/** First step of the check-in chain: checks the building selection. */
internal class SelectBuildingCallback(private val reservation: FragmentCheckReservation) :
    (Unit) -> Unit {
    override fun invoke(it: Unit) {
        // Passes the next step, so building selection continues to view-type selection once it
        // completes.
        reservation.checkSelectBuilding(SelectViewTypeCallback(reservation))
    }
}

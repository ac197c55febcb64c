package com.torbezo.mars.express_checkin

/**
 * Default follow-up action for parking registration; does nothing.
 */
object RegistParkingNoOp : Function1<Unit, Unit> {
    /**
     * Placeholder for callers that need a (Unit) -> Unit but have nothing to run afterwards.
     */
    override fun invoke(unit: Unit) {
    }
}

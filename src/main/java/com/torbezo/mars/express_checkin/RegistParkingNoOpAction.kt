package com.torbezo.mars.express_checkin

/**
 * Placeholder callback used where no follow-up step is needed.
 */
internal object RegistParkingNoOpAction : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        // Default action: does nothing.
    }
}

package com.torbezo.mars.express_checkin

/**
 * Does nothing when called; its argument is ignored.
 */
private object OpenPhase2Callback : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
    }
}

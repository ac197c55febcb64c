package com.torbezo.mars.express_checkin

/** Callback that ignores its argument. */
internal object TryCheckInNoOp : (Unit) -> Unit {
    /**
     * Used where a callback is required but nothing should happen.
     */
    override fun invoke(p1: Unit) {}
}

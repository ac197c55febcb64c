/*
 * A Unit callback that does nothing, for when no follow-up is needed.
 */
package com.torbezo.mars.express_checkin

private object CheckRecheckinNoop : Function1<Unit, Unit> {
    override fun invoke(it: Unit) {}
}

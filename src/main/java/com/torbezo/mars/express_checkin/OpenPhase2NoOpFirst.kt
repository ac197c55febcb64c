/*
 * Callback whose invoke does nothing, for use where a Unit handler is required.
 */
package com.torbezo.mars.express_checkin

object OpenPhase2NoOpFirst: Function1<Unit, Unit> {
    override fun invoke(p1: Unit) {
    }
}

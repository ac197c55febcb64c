/*
 * A second do-nothing Unit callback that behaves the same as OpenPhase2NoOpFirst.
 */
package com.torbezo.mars.express_checkin

object OpenPhase2NoOpSecond: Function1<Unit, Unit> {
    override fun invoke(p1: Unit) {
    }
}

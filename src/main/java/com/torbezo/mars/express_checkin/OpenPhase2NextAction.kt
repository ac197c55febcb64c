/*
 * Forwards each invocation to the wrapped callback, passing Unit through to it.
 */
package com.torbezo.mars.express_checkin

class OpenPhase2NextAction(private val onNextActionAutoSelect: Function1<Unit, Unit>): Function1<Unit, Unit> {
    override fun invoke(p1: Unit) {
        onNextActionAutoSelect.invoke(Unit)
    }
}

/*
 * Wraps a (Unit) -> Unit callback and passes each invocation straight on to finishAction.
 */
package com.torbezo.mars.express_checkin

internal class FinishActionForwarder(
        private val finishAction: (Unit) -> Unit
) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        finishAction(Unit)
    }
}

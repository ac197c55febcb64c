/*
 * Next action that hands each invocation on to the wrapped callback.
 */
package com.torbezo.mars.express_checkin

class SelectParkingNextAction(
    private val onNextAction: (Unit) -> Unit
): (Unit) -> Unit {

    override fun invoke(p1: Unit) {
        onNextAction.invoke(Unit)
    }
}

/*
 * Forwards each Unit call unchanged to the wrapped next-step callback.
 */
package com.torbezo.mars.express_checkin

private class CheckSelectParkingNext(
    private val onNextAction: (Unit) -> Unit
) : Function1<Unit, Unit> {
    override fun invoke(p1: Unit): Unit = onNextAction(p1)
}

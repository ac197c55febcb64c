/*
 * Function object that forwards each call to the wrapped next action.
 */
package com.torbezo.mars.express_checkin

internal class RequestRecheckinAction(private val doNextAction: (Unit) -> Unit) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        doNextAction(Unit)
    }
}

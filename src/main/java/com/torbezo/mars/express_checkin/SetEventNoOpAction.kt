/*
 * Callback that does nothing; SetEventLoadAutoSelectAndGo passes it as the first
 * loadAutoSelectRoomList argument.
 */
package com.torbezo.mars.express_checkin

object SetEventNoOpAction: Function1<Unit, Unit> {
    override fun invoke(p1: Unit) {
    }
}

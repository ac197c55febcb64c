/*
 * Calls loadAutoSelectRoomList with a no-op first callback and SetEventGoCheckinRootAfterLoad
 * second; SetEventOpenPhase2Action builds it.
 */
package com.torbezo.mars.express_checkin

class SetEventLoadAutoSelectAndGo(private val fragment: FragmentExpressCheckinRoot): Function1<Unit, Unit> {
    override fun invoke(p1: Unit) {
        fragment.loadAutoSelectRoomList(SetEventNoOpAction, SetEventGoCheckinRootAfterLoad(fragment))
    }
}

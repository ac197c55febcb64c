/*
 * Also calls loadList; SetEventEarlyRoomCheck passes it first to loadAutoSelectRoomList.
 */
package com.torbezo.mars.express_checkin

class SetEventReloadListAfterEarly(private val fragment: FragmentExpressCheckinRoot): Function1<Unit, Unit> {
    override fun invoke(p1: Unit) {
        fragment.loadList()
    }
}

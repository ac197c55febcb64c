/*
 * Calls loadAutoSelectRoomList with only a SetEventReloadList callback, unlike the two-callback
 * calls elsewhere.
 */
package com.torbezo.mars.express_checkin

class SetEventLoadAutoSelectThenReload(private val fragment: FragmentExpressCheckinRoot): Function1<Unit, Unit> {
    override fun invoke(p1: Unit) {
        fragment.loadAutoSelectRoomList(SetEventReloadList(fragment))
    }
}

/*
 * Reloads the fragment's list; SetEventLoadAutoSelectThenReload hands it to
 * loadAutoSelectRoomList.
 */
package com.torbezo.mars.express_checkin

class SetEventReloadList(private val fragment: FragmentExpressCheckinRoot): Function1<Unit, Unit> {
    override fun invoke(p1: Unit) {
        fragment.loadList()
    }
}

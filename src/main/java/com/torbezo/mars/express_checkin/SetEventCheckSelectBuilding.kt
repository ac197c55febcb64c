/*
 * Calls checkSelectBuilding with a SetEventCheckSelectViewType as its callback;
 * SetEventEarlyRoomCheck supplies it for non-early rooms.
 */
package com.torbezo.mars.express_checkin

class SetEventCheckSelectBuilding(private val fragment: FragmentExpressCheckinRoot): Function1<Unit, Unit> {
    override fun invoke(p1: Unit) {
        fragment.checkSelectBuilding(SetEventCheckSelectViewType(fragment))
    }
}

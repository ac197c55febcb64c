/*
 * Calls openPhase2 with SetEventLoadAutoSelectAndGo first and SetEventGoCheckinRootAfterOpenPhase2
 * second; SetEventCheckSelectViewType supplies it.
 */
package com.torbezo.mars.express_checkin

class SetEventOpenPhase2Action(private val fragment: FragmentExpressCheckinRoot): Function1<Unit, Unit> {
    override fun invoke(p1: Unit) {
        fragment.openPhase2(SetEventLoadAutoSelectAndGo(fragment), SetEventGoCheckinRootAfterOpenPhase2(fragment))
    }
}

/*
 * Calls checkSelectViewType with a SetEventOpenPhase2Action callback, which is the next link in
 * the chain toward openPhase2.
 */
package com.torbezo.mars.express_checkin

class SetEventCheckSelectViewType(private val fragment: FragmentExpressCheckinRoot): Function1<Unit, Unit> {
    override fun invoke(p1: Unit) {
        fragment.checkSelectViewType(SetEventOpenPhase2Action(fragment))
    }
}

/*
 * Shows the fragment's auto room select alert, giving it SetEventLoadAutoSelectThenReload as its
 * callback.
 */
package com.torbezo.mars.express_checkin

class SetEventShowAutoRoomAlert(private val fragment: FragmentExpressCheckinRoot): Function1<Unit, Unit> {
    override fun invoke(p1: Unit) {
        fragment.showAutoRoomSelectDialogAlert(SetEventLoadAutoSelectThenReload(fragment))
    }
}

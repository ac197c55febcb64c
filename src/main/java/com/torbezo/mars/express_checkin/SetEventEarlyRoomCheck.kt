package com.torbezo.mars.express_checkin

/**
 * Entry of the chain: early rooms skip the dialog and load auto-selected rooms; other rooms show
 * the dialog, then run the building, view type and phase 2 checks.
 */
class SetEventEarlyRoomCheck(private val fragment: FragmentExpressCheckinRoot): Function1<Unit, Unit> {
    override fun invoke(p1: Unit) {
        if(fragment.mCheckInViewModel.isEarlyRoom()){
            // Early rooms load the auto-selected room list directly, without the confirmation dialog
            fragment.loadAutoSelectRoomList(SetEventReloadListAfterEarly(fragment), SetEventGoCheckinRootAfterEarly(fragment))
        } else {
            // Non-early rooms confirm in the dialog before the building and view type checks run.
            fragment.showAutoRoomSelectDialogAlert(SetEventCheckSelectBuilding(fragment))
        }
    }
}

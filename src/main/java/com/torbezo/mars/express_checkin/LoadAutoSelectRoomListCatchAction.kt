/*
 * Handles a failed room-list load by showing an alert with the view model's room-select error
 * message and then stopping the fragment's loading indicator.
 */
package com.torbezo.mars.express_checkin

import com.torbezo.mars.express_checkin_core.entity.ExpressCheckinRoom
import mars.nomad.com.dowhatuser_common.dialog.DialogAlert
import kotlinx.coroutines.flow.FlowCollector

internal class LoadAutoSelectRoomListCatchAction(val fragment: BaseExpressCheckInFragment) {
    suspend operator fun invoke(
        collector: FlowCollector<List<ExpressCheckinRoom>>,
        e: Throwable
    ) {
        // The throwable is not inspected and nothing is emitted, so no room list reaches the
        // collector.
        DialogAlert(
            fragment.requireContext(),
            fragment.mCheckInViewModel.getRoomSelectErrMsg()
        ).show()
        fragment.stopLoading()
    }
}

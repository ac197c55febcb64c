package com.torbezo.mars.express_checkin

import kotlinx.coroutines.flow.FlowCollector
import mars.nomad.com.dowhatuser_common.dialog.DialogAlert

/**
 * Shows the room selection error message when loading the list fails.
 */
class LoadListErrorDialog(private val fragment: DFragmentExpressCheckinPhase2) {
    suspend operator fun invoke(collector: FlowCollector<Unit>, ex: Throwable) {
        // The message comes from the view model, not from ex, so every load failure shows the same
        // text.
        DialogAlert(fragment.requireContext(), fragment.mViewModel.getRoomSelectErrMsg()).show()
    }
}

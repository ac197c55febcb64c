/*
 * Handles a failed re-checkin request flow by showing an alert whose confirm button runs
 * doNextAction.
 */
package com.torbezo.mars.express_checkin

import kotlinx.coroutines.flow.FlowCollector
import mars.nomad.com.dowhatuser_common.dialog.DialogAlert

/**
 * Shows a failure dialog for the re-checkin request.
 */
class RequestRecheckinErrorDialog(private val fragment: DFragmentExpressCheckinPhase2, private val doNextAction: (Unit) -> Unit) {
    suspend operator fun invoke(collector: FlowCollector<Unit>, ex: Throwable) {
        // The exception is ignored and a fixed message is shown; confirming lets the follow-up
        // action still run after the failure.
        DialogAlert(fragment.requireContext(), "선택한 연박요청이 실패했습니다.\n프런트에 문의해주세요.", onConfirm = RequestRecheckinDismissAction(doNextAction)).show()
    }
}

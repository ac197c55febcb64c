/*
 * Shows an alert when a re-checkin request fails; the follow-up action is wrapped in
 * RequestRecheckinDismissAction and passed as onConfirm, so it waits for the user to confirm.
 */
package com.torbezo.mars.express_checkin

import kotlinx.coroutines.flow.FlowCollector

import mars.nomad.com.dowhatuser_common.dialog.DialogAlert

internal class RequestRecheckinFailureAlert(
    private val fragment: BaseExpressCheckInFragment,
    private val doNextAction: (Unit) -> Unit,
) {
    suspend fun invoke(flow: FlowCollector<Unit>, error: Throwable) {

        DialogAlert(
            context = fragment.requireContext(),
            message = "선택한 연박요청이 실패했습니다.\n프런트에 문의해주세요.",
            onConfirm = RequestRecheckinDismissAction(doNextAction)
        ).show()

    }
}

package com.torbezo.mars.express_checkin

import kotlinx.coroutines.flow.FlowCollector

import mars.nomad.com.dowhatuser_common.dialog.DialogAlert

class LoadListErrorHandler(
    private val root: FragmentExpressCheckinRoot
) {

    /**
     * A list load failure leaves the screen through the alert's OK button.
     */
    suspend operator fun invoke(p1: FlowCollector<Unit>, e: Throwable) {
        DialogAlert(
            context = root.requireContext(),
            message = "예약 정보를 확인할 수 없습니다",
            onOkClick = LoadListFinishAction(root)
        ).show()
    }
}

package com.torbezo.mars.express_checkin

import kotlinx.coroutines.flow.FlowCollector

import mars.nomad.com.dowhatuser_common.dialog.DialogAlert

class LoadListErrorHandler private constructor(
    private val reservation: FragmentCheckReservation?,
    private val root: FragmentExpressCheckinRoot?
) {

    constructor(reservation: FragmentCheckReservation) : this(reservation, null)

    constructor(root: FragmentExpressCheckinRoot) : this(null, root)

    /**
     * On the reservation screen a load failure only shows an alert and the activity stays open;
     * on the root screen the alert's OK button leaves the screen.
     */
    suspend operator fun invoke(collector: FlowCollector<Unit>, error: Throwable) {
        reservation?.showDialogAlert("예약 정보를 확인할 수 없습니다")
        root?.let { root ->
            DialogAlert(
                context = root.requireContext(),
                message = "예약 정보를 확인할 수 없습니다",
                onConfirm = LoadListFinishAction(root)
            ).show()
        }
    }
}

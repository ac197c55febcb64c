package com.torbezo.mars.express_checkin

import kotlinx.coroutines.flow.FlowCollector

private class LoadListErrorHandler(
    private val reservation: FragmentCheckReservation
) {
    /**
     * Any load failure only shows an alert; unlike the hotel handler, the activity stays open.
     */
    suspend operator fun invoke(collector: FlowCollector<Unit>, error: Throwable) {
        reservation.showDialogAlert("예약 정보를 확인할 수 없습니다")
    }
}

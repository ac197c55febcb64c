package com.torbezo.mars.express_checkin

import com.torbezo.mars.express_checkin_core.datamodel.SearchReservation

import kotlinx.coroutines.flow.FlowCollector

internal class RoomTypeErrorAction(private val reservation: FragmentCheckReservation) :
    suspend FlowCollector<Pair<SearchReservation, Int>>.(Throwable) -> Unit {
    /**
     * Loading was already stopped by onCompletion, which runs before catch; this only shows the
     * alert.
     */
    override suspend fun invoke(p1: FlowCollector<Pair<SearchReservation, Int>>, p2: Throwable) {

        // Only these known messages are shown as they are; anything else gets the generic one.
        if (p2.message == "예약 정보를 확인할 수 없습니다" ||
            p2.message == "객실이 정비 중입니다.\n프런트에서 체크인 부탁드립니다."
        ) {
            // The null fallback is never reached, since a null message fails both comparisons
            // above.
            reservation.showDialogAlert(p2.message ?: "예약 정보를 확인할 수 없습니다")
        } else {
            reservation.showDialogAlert("예약 정보를 확인할 수 없습니다")
        }
    }
}

/*
 * Catch handler for the OWS load: it ignores what the error says, stops loading and shows one
 * fixed alert message.
 */
package com.torbezo.mars.express_checkin

import com.torbezo.mars.express_checkin_core.entity.ows.OwsCheckIn

import kotlinx.coroutines.flow.FlowCollector

internal class OwsErrorAction(private val reservation: FragmentCheckReservation) :
    suspend FlowCollector<OwsCheckIn>.(Throwable) -> Unit {
    override suspend fun invoke(p1: FlowCollector<OwsCheckIn>, p2: Throwable) {
        reservation.stopLoading()
        reservation.showDialogAlert("예약 정보를 확인할 수 없습니다")
    }
}

/*
 * onStart hook for the OWS load: it calls startLoading on the reservation screen before the
 * upstream flow starts producing values.
 */
package com.torbezo.mars.express_checkin

import com.torbezo.mars.express_checkin_core.entity.ows.OwsCheckIn

import kotlinx.coroutines.flow.FlowCollector

internal class OwsStartLoadingAction(private val reservation: FragmentCheckReservation) :
    suspend FlowCollector<OwsCheckIn>.() -> Unit {
    override suspend operator fun invoke(p1: FlowCollector<OwsCheckIn>) {
        reservation.startLoading()
    }
}

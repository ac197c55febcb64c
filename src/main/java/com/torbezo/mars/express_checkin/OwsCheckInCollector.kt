/*
 * Collects each OwsCheckIn emitted by the OWS load and passes it straight to setUiOws on the
 * reservation screen.
 */
package com.torbezo.mars.express_checkin

import com.torbezo.mars.express_checkin_core.entity.ows.OwsCheckIn

import kotlinx.coroutines.flow.FlowCollector

internal class OwsCheckInCollector(private val reservation: FragmentCheckReservation) :
    FlowCollector<OwsCheckIn> {
    override suspend fun emit(value: OwsCheckIn) {
        reservation.setUiOws(value)
    }
}

/*
 * Passes each Boolean the flow emits to visibility, together with the reservation screen's
 * add-reservation layout.
 */
package com.torbezo.mars.express_checkin

import com.torbezo.mars.nsdefaultprojectsettings.click.visibility

import kotlinx.coroutines.flow.FlowCollector

private class AddReservationVisibilityCollector(
    private val reservation: FragmentCheckReservation
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) = visibility(reservation.binding.linearLayoutAddReservation, value)
}

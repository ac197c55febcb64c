/*
 * onStart hook for the room-type load: it calls startLoading on the reservation screen before the
 * upstream flow starts producing values.
 */
package com.torbezo.mars.express_checkin

import com.torbezo.mars.express_checkin_core.datamodel.SearchReservation

import kotlinx.coroutines.flow.FlowCollector

internal class RoomTypeStartLoadingAction(private val reservation: FragmentCheckReservation) :
    suspend FlowCollector<Pair<SearchReservation, Int>>.() -> Unit {
    override suspend operator fun invoke(p1: FlowCollector<Pair<SearchReservation, Int>>) {
        reservation.startLoading()
    }
}

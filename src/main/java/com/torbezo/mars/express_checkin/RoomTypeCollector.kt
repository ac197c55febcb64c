/*
 * Collects each room-type result, a SearchReservation paired with an Int, and passes the pair
 * unchanged to setUi.
 */
package com.torbezo.mars.express_checkin

import com.torbezo.mars.express_checkin_core.datamodel.SearchReservation

import kotlinx.coroutines.flow.FlowCollector

internal class RoomTypeCollector(private val reservation: FragmentCheckReservation) :
    FlowCollector<Pair<SearchReservation, Int>> {
    override suspend fun emit(value: Pair<SearchReservation, Int>) {
        reservation.setUi(value)
    }
}

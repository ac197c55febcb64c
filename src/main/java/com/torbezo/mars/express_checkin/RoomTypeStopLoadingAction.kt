/*
 * onCompletion hook for the room-type load: it calls stopLoading after a normal end, a failure or
 * a cancellation, and ignores the cause it receives.
 */
package com.torbezo.mars.express_checkin

import com.torbezo.mars.express_checkin_core.datamodel.SearchReservation

import kotlinx.coroutines.flow.FlowCollector

internal class RoomTypeStopLoadingAction(private val reservation: FragmentCheckReservation) :
    suspend FlowCollector<Pair<SearchReservation, Int>>.(Throwable?) -> Unit {
    override suspend fun invoke(p1: FlowCollector<Pair<SearchReservation, Int>>, p2: Throwable?) {
        reservation.stopLoading()
    }
}

/*
 * Rethrows each error given to onError unchanged, emitting nothing to the receiving collector
 * first.
 */
package com.torbezo.mars.express_checkin.presentation

import com.torbezo.mars.express_checkin_core.datamodel.SearchReservation

import kotlin.Pair

import kotlinx.coroutines.flow.FlowCollector

private class RoomTypeListErrorHandler {
    suspend fun  FlowCollector<Pair<SearchReservation, Int>>.onError(e: Throwable){
        throw e
    }
}

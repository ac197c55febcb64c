/*
 * Rethrows each error given to onError unchanged; the receiving collector gets no emission before
 * the throw.
 */
package com.torbezo.mars.express_checkin.presentation

import com.torbezo.mars.express_checkin_core.datamodel.SearchReservation

import kotlin.Pair

import kotlinx.coroutines.flow.FlowCollector

private class RoomTypeList2ErrorHandler {
    suspend fun  FlowCollector<Pair<SearchReservation, Int>>.onError(e: Throwable){
        throw e
    }
}

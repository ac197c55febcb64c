/*
 * Rethrows any error caught on a room-list flow, leaving it for later handling.
 */
package com.torbezo.mars.express_checkin.presentation

import com.torbezo.mars.express_checkin_core.entity.ExpressCheckinRoom

import kotlinx.coroutines.flow.FlowCollector

internal class RoomListCatchHandler {
    suspend fun FlowCollector<List<ExpressCheckinRoom>>.handle(e: Throwable) {
        throw e
    }
}

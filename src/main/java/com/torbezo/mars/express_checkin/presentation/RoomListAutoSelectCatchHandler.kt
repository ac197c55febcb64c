/*
 * Rethrows any error caught on a room-list flow, so no error is hidden or replaced by a fallback
 * list.
 */
package com.torbezo.mars.express_checkin.presentation

import com.torbezo.mars.express_checkin_core.entity.ExpressCheckinRoom

import kotlinx.coroutines.flow.FlowCollector

internal class RoomListAutoSelectCatchHandler {
    suspend fun FlowCollector<List<ExpressCheckinRoom>>.handle(e: Throwable) {
        throw e
    }
}

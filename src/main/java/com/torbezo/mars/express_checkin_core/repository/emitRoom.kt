/*
 * Emits the room carried by a room-block response, or a default ExpressCheckinRoom when its data
 * is null.
 */
package com.torbezo.mars.express_checkin_core.repository

import com.torbezo.mars.express_checkin_core.api.GetRoomBlockResponse
import com.torbezo.mars.express_checkin_core.entity.ExpressCheckinRoom
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ExpressCheckinRoom>.emitRoom(
    res: GetRoomBlockResponse,
) {
    emit(res.data ?: ExpressCheckinRoom())
}

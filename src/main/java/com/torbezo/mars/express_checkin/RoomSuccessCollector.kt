/*
 * Adapts an onSuccess callback to FlowCollector<Unit>. Each emit ignores the Unit value and calls
 * onSuccess with the room supplied at construction.
 */
package com.torbezo.mars.express_checkin

import com.torbezo.mars.express_checkin_core.entity.ExpressCheckinRoom
import kotlinx.coroutines.flow.FlowCollector

internal class RoomSuccessCollector(
        private val onSuccess : (room : ExpressCheckinRoom) -> Unit,
        private val room : ExpressCheckinRoom,
) : FlowCollector<Unit>{
    override suspend fun emit(value: Unit) {
        onSuccess(room)
    }
}

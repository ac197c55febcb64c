/*
 * Passes each emitted ExpressCheckinRoom straight to onSuccess. It does not stop loading, unlike
 * DoBlockCatch, which calls stopLoading first.
 */
package com.torbezo.mars.express_checkin

import com.torbezo.mars.express_checkin_core.entity.ExpressCheckinRoom
import kotlinx.coroutines.flow.FlowCollector

class DoBlockCollector(
    private val onSuccess: (ExpressCheckinRoom) -> Unit
) : FlowCollector<ExpressCheckinRoom> {
    override suspend fun emit(room: ExpressCheckinRoom) {
        onSuccess(room)
    }
}

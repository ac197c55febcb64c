/*
 * Emits one Unit value to the flow collector for a block-room response.
 */
package com.torbezo.mars.express_checkin_core.repository

import com.torbezo.mars.c1_http.BaseResponseModel
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Unit>.emitBlockRoomResult(result: BaseResponseModel) {
    emit(Unit)
}

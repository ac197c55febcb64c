package com.torbezo.mars.express_checkin_core.repository

import com.torbezo.mars.express_checkin_core.api.RequestRecheckinResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * 재체크인 요청 Emit
 */

internal suspend fun FlowCollector<Unit>.emitRequestRecheckin(
    response: RequestRecheckinResponse
) {
    // 성공 신호만 방출
    emit(Unit)
}

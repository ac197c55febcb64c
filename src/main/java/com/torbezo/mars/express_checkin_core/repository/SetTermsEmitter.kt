package com.torbezo.mars.express_checkin_core.repository

import com.torbezo.mars.c1_http.BaseResponseModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * 약관 설정 Emit
 */

internal suspend fun FlowCollector<Unit>.emitSetTerms(
    model: BaseResponseModel
) {
    // 성공 신호만 Emit
    emit(Unit)
}

package com.torbezo.mars.express_checkin_core.repository

/**
 * 재체크인 요청 Error Handler
 */

internal suspend fun handleRequestRecheckinError(
    e: Exception
) {
    // 모든 예외를 상위로 전파
    throw e
}

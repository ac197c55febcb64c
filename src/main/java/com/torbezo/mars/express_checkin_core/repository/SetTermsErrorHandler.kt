package com.torbezo.mars.express_checkin_core.repository

/**
 * 약관 설정 Error Handler
 */

internal suspend fun handleSetTermsError(
    e: Exception
) {
    // 모든 예외를 상위로 전파
    throw e
}

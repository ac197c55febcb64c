package com.torbezo.mars.express_checkin_core.repository

/**
 * 객실 타입 리스트 Error Handler
 */

internal suspend fun handleRoomTypeListError(
    e: Exception
) {
    // 모든 예외를 상위로 전파
    throw e
}

package mars.nomad.com.a4_concierge_core.repository

/**
 * 예약 주문 함수의 에러 핸들러.
 * 받은 예외를 그대로 다시 던진다.
 */
internal suspend fun rethrowReservationError(e: Exception) {
    // Rethrowing keeps reservation failures visible to the flow's collector.
    throw e
}

package mars.nomad.com.a4_concierge_core.repository

/**
 * 즉시주문 함수의 에러 핸들러.
 * 받은 예외를 그대로 다시 던진다.
 */
internal suspend fun rethrowOrderImmediateError(e: Exception) {
    // Rethrowing lets the failure end the flow at the caller instead of being swallowed here.
    throw e
}

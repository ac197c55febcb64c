package mars.nomad.com.a12_order_core.repository

import mars.nomad.com.global.UserLog

/** Logs the error of a failed mobile-paid request, then rethrows it. */
internal suspend fun OrderRepositoryImpl.logMobilePaidError(e: Exception): Nothing {
    // Logging never swallows the error: the exception is rethrown unchanged, so callers still see
    // the original failure.
    UserLog.log("PARTNER_PAY", "[PHASE3][${myInfo.roomInfo?.room_name}] errorcode : ${e.message}}")
    throw e
}

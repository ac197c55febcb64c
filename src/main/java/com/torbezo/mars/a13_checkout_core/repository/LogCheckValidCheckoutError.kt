/*
 * Logs a checkout validation failure tagged with the room name, then rethrows the same exception.
 */
package com.torbezo.mars.a13_checkout_core.repository

import mars.nomad.com.global.UserLog

/** [CheckoutRepositoryImpl.checkValidCheckout]의 전체 예외를 로깅 후 재throw */
internal fun CheckoutRepositoryImpl.logCheckValidCheckoutError(e: Exception): Nothing {
    // If roomInfo is null, the string template prints "null".
    val holdingPrdNum = myInfo.roomInfo?.room_name
    UserLog.log("HANWHA_PAY", "[PHASE1][${holdingPrdNum}] errorcode : ${e.message}}")
    throw e
}

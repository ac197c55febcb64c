/*
 * Logs the current room name and exception message, then rethrows; a missing roomInfo prints null
 * as the room name.
 */
package com.torbezo.mars.a13_checkout_core.repository

import mars.nomad.com.global.UserLog

internal suspend fun handleTryCheckoutFailure(this_: CheckoutRepositoryImpl, e: Exception): Nothing {
        UserLog.log("NORTHWIND_PAY", "[PHASE4][${this_.myInfo.roomInfo?.room_name}] errorcode : ${e.message}}")
        throw e
    }

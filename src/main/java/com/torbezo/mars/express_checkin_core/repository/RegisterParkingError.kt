/*
 * Rethrows the given exception unchanged, so this function never completes normally.
 */
package com.torbezo.mars.express_checkin_core.repository

internal suspend fun throwRegisterParkingError(e: Exception): Unit {
    throw e
}

/*
 * Rethrows a check-in attempt failure unchanged, leaving handling to the caller.
 */
package com.torbezo.mars.express_checkin.presentation

internal suspend fun handleTryCheckInError(e: Throwable) {
    throw e
}

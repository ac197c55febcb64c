/*
 * Rethrows a reset-data failure unchanged, leaving all handling to the caller.
 */
package com.torbezo.mars.express_checkin.presentation

internal suspend fun handleResetDataError(e: Throwable) {
    throw e
}

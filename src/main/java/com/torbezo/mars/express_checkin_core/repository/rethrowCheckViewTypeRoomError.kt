/*
 * Rethrows the given exception unchanged; this function never returns normally.
 */
package com.torbezo.mars.express_checkin_core.repository

internal suspend fun rethrowCheckViewTypeRoomError(e: Exception) {
    throw e
}

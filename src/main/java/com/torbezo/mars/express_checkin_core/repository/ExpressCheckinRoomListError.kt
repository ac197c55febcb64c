/*
 * Throws the given exception again unchanged, so the failure reaches the caller.
 */
package com.torbezo.mars.express_checkin_core.repository

internal suspend fun rethrowExpressCheckinRoomListError(
    t: Exception
) {
    throw t
}

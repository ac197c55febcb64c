/*
 * Throws the given exception again unchanged, so the HotelLanLon failure reaches the caller.
 */
package com.torbezo.mars.express_checkin_core.repository

internal suspend fun rethrowHotelLanLonError(t: Exception) {
    throw t
}

/*
 * Rethrows the given exception unchanged, so this function never returns normally.
 */
package com.torbezo.mars.express_checkin_core.repository

internal suspend fun throwDoExpressCheckinError(e: Exception): Unit {
    throw e
}

/*
 * Rethrows the given exception unchanged, so this function never completes normally.
 */
package com.torbezo.mars.express_checkin_core.repository

internal suspend fun throwEncryptFolioNoError(e: Exception): Unit {
    throw e
}

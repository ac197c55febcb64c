/*
 * Logs a recheckin failure, then rethrows it unchanged to the caller.
 */
package com.torbezo.mars.express_checkin.presentation

import mars.nomad.com.global.UserLog

internal suspend fun handleRecheckinError(e: Throwable) {
    UserLog.log("RECHECKIN ERROR - $e")
    throw e
}

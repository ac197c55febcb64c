/*
 * Rethrows the given exception as is, so the call never returns normally.
 */
package com.torbezo.mars.a13_checkout_core.repository

internal suspend fun rethrowBalanceOws(e: Exception): Nothing {
    throw e
}

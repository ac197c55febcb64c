/*
 * Rethrows the given exception unchanged, so the call never returns normally.
 */
package com.torbezo.mars.a13_checkout_core.repository

internal suspend fun rethrowCheck30Second(e: Exception): Nothing = throw e

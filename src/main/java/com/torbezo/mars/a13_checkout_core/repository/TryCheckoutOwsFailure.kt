/*
 * Rethrows the exception unchanged; unlike handleTryCheckoutFailure, nothing is logged first.
 */
package com.torbezo.mars.a13_checkout_core.repository

internal suspend fun handleTryCheckoutOwsFailure(e: Exception): Nothing {
        throw e
    }

/*
 * Rethrows the given exception unchanged; returning Nothing makes every call terminal.
 */
package com.torbezo.mars.a13_checkout_core.repository

internal suspend fun handleOwsPaymentCheckoutFailure(e: Exception): Nothing {
        throw e
    }

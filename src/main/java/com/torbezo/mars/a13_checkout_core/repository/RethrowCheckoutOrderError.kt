package com.torbezo.mars.a13_checkout_core.repository

/** [CheckoutRepositoryImpl.checkoutOrder]의 예외를 그대로 재throw */
internal suspend fun rethrowCheckoutOrderError(e: Exception): Nothing {
    // Returns Nothing, so callers can use it as a catch expression; the exception propagates
    // unchanged.
    throw e
}

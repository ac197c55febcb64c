package com.torbezo.mars.a13_checkout_core.repository

/** [CheckoutRepositoryImpl.getCheckoutItemList]의 예외를 그대로 재throw */
internal suspend fun rethrowCheckoutItemListError(e: Exception): Nothing {
    // Returns Nothing, so the original exception reaches the flow's collector without wrapping.
    throw e
}

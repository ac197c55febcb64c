package mars.nomad.com.a12_order_core.repository

/**
 * Rethrows the error from a failed total-price request.
 */
internal fun rethrowTotalPriceError(e: Exception): Nothing {
    // Returning Nothing lets this stand in any error branch; the original exception and stack
    // trace pass through untouched.
    throw e
}

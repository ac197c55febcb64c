/*
 * Rethrows any exception unchanged, so order-limit fetch failures reach the caller.
 */
package mars.nomad.com.a4_concierge_core.repository

internal class ConciergeOrderLimitErrorHandler {
    suspend operator fun invoke(e: Exception) {
        throw e
    }
}

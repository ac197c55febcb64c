/*
 * Rethrows any exception unchanged, so list-loading failures reach the caller.
 */
package mars.nomad.com.a4_concierge_core.repository

internal class ConciergeItemListErrorHandler {
    suspend operator fun invoke(e: Exception) {
        throw e
    }
}

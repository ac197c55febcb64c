/*
 * Rethrows every exception passed to handle, unchanged, back to its caller.
 */
package mars.nomad.com.a4_concierge_core.repository

internal class ConciergeDetailError {

    suspend fun handle(e: Exception) {
        throw e
    }

}

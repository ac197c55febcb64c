/*
 * Rethrows any exception it receives, unchanged, to the caller.
 */
package mars.nomad.com.a11_iot_core.repositroy

internal class ShareKeyErrorHandler {
    suspend operator fun invoke(e: Exception) {
        throw e
    }
}

/*
 * Rethrows the received exception unchanged, so check-in failures reach the caller.
 */
package mars.nomad.com.a11_iot_core.repositroy

internal class TryMobileCheckInErrorHandler {
    suspend operator fun invoke(e: Exception) {
        throw e
    }
}

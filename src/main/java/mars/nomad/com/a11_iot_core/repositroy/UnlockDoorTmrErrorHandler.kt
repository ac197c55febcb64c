/*
 * Rethrows the received exception unchanged, so unlock failures reach the caller.
 */
package mars.nomad.com.a11_iot_core.repositroy

internal class UnlockDoorTmrErrorHandler {
    suspend operator fun invoke(e: Exception) {
        throw e
    }
}

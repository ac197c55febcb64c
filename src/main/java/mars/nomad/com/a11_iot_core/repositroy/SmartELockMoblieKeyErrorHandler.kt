/*
 * Rethrows the given exception unchanged so the caller sees the failure.
 */
package mars.nomad.com.a11_iot_core.repositroy

suspend fun handleSmartELockMoblieKeyError(e: Exception) {
    throw e
}

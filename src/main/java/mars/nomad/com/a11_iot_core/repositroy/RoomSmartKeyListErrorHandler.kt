/*
 * Rethrows the given exception unchanged, leaving its handling to the caller.
 */
package mars.nomad.com.a11_iot_core.repositroy

suspend fun handleRoomSmartKeyListError(e: Exception) {
    throw e
}

/*
 * Rethrows the given exception unchanged so it reaches the caller.
 */
package mars.nomad.com.a11_iot_core.repositroy

suspend fun handleSharedKeyListError(e: Exception) {
    throw e
}

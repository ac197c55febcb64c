/*
 * Rethrows the given exception unchanged, so status-edit failures reach the caller.
 */
package mars.nomad.com.a11_iot_core.repositroy

@Throws(Exception::class)
suspend fun editKeyStatusError(e: Exception) {
    throw e
}

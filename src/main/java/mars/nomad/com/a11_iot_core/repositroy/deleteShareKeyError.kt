/*
 * Rethrows the given exception unchanged, so deletion failures reach the caller.
 */
package mars.nomad.com.a11_iot_core.repositroy

@Throws(Exception::class)
suspend fun deleteShareKeyError(e: Exception) {
    throw e
}

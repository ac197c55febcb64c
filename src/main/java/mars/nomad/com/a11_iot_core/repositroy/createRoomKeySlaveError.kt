/*
 * Rethrows the given exception unchanged, so callers see the failure.
 */
package mars.nomad.com.a11_iot_core.repositroy

@Throws(Exception::class)
suspend fun createRoomKeySlaveError(e: Exception) {
    throw e
}

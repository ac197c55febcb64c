/*
 * Rethrows a failed shared-key removal's exception unchanged to the caller.
 */
package mars.nomad.com.a11_iot_core.repositroy

fun removeRoomkeySlaveFailure(e: Exception) {
    throw e
}

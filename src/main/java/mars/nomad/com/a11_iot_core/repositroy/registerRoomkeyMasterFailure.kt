/*
 * Rethrows a failed master room-key registration's exception unchanged to the caller.
 */
package mars.nomad.com.a11_iot_core.repositroy

fun registerRoomkeyMasterFailure(e: Exception) {
    throw e
}

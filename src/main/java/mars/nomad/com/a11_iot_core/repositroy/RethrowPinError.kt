/*
 * Rethrows the caught exception unchanged, so a call never completes normally.
 */
package mars.nomad.com.a11_iot_core.repositroy

internal fun rethrowPinError(e: Exception) {
    throw e
}

/*
 * Rethrows the given exception unchanged and never returns normally.
 */
package mars.nomad.com.a11_iot_core.repositroy

internal suspend fun rethrowMobileAuthError(e: Exception) {
    throw e
}

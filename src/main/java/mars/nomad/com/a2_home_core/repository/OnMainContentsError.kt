/*
 * Rethrows the given exception unchanged, so main contents loading failures reach the caller.
 */
package mars.nomad.com.a2_home_core.repository

suspend fun onMainContentsError(e: Exception) {
    throw e
}

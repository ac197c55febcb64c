/*
 * Rethrows the given exception unchanged, so the failure reaches the repository's caller.
 */
package mars.nomad.com.a4_concierge_core.repository

internal suspend fun ConciergeRepositoryImpl.greenCardListFailure(e: Exception) {
    throw e
}

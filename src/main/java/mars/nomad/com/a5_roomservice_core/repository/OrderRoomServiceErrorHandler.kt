/*
 * Rethrows any exception raised while ordering room service, unchanged, to the caller.
 */
package mars.nomad.com.a5_roomservice_core.repository

internal suspend fun handleOrderRoomServiceError(e: Exception) {
    throw e
}

/*
 * Rethrows unchanged, leaving deletion failures to the flow's collector.
 */
package mars.nomad.com.a4_concierge_core.repository

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Unit>.handleDeleteCleaningError(e: Exception) {
    throw e
}

/*
 * Rethrows the exception unchanged, so usage errors reach the flow's collector.
 */
package mars.nomad.com.a4_concierge_core.repository

import kotlinx.coroutines.flow.FlowCollector
import mars.nomad.com.a4_concierge_core.entity.ConciergeUsage

internal suspend fun FlowCollector<List<ConciergeUsage>>.handleConciergeUsageError(e: Exception) {
    throw e
}

/*
 * Signals a finished cleaning deletion by emitting one Unit to the collector.
 */
package mars.nomad.com.a4_concierge_core.repository

import com.torbezo.mars.c1_http.BaseResponseModel
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Unit>.emitCleaningDeleted(model: BaseResponseModel) {
    emit(Unit)
}

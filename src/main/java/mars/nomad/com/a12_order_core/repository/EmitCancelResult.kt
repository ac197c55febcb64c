/*
 * Signals that a cancel finished by emitting Unit once; the response model itself is ignored.
 */
package mars.nomad.com.a12_order_core.repository

import com.torbezo.mars.c1_http.BaseResponseModel
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun emitCancelResult(
    flow: FlowCollector<Unit>,
    @Suppress("UNUSED_PARAMETER") model: BaseResponseModel
) {
    flow.emit(Unit)
}

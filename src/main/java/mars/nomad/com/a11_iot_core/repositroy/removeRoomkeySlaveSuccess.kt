/*
 * Reports a successful shared-key removal by emitting Unit.
 */
package mars.nomad.com.a11_iot_core.repositroy

import com.torbezo.mars.c1_http.BaseResponseModel
import kotlinx.coroutines.flow.FlowCollector

suspend fun removeRoomkeySlaveSuccess(collector: FlowCollector<Unit>, model: BaseResponseModel) {
    // The response model is not read; only completion is reported.
    collector.emit(Unit)
}

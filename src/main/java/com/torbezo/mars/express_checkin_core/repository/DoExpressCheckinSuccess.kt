/*
 * Emits one Unit into the collector as the success signal, whatever the model holds.
 */
package com.torbezo.mars.express_checkin_core.repository

import com.torbezo.mars.c1_http.BaseResponseModel
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Unit>.emitDoExpressCheckinSuccess(
    model: BaseResponseModel,
) {
    emit(Unit)
}

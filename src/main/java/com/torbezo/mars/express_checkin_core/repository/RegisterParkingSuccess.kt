/*
 * Emits one Unit as the success signal without reading the model's contents.
 */
package com.torbezo.mars.express_checkin_core.repository

import com.torbezo.mars.c1_http.BaseResponseModel
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Unit>.emitRegisterParkingSuccess(
    model: BaseResponseModel,
) {
    emit(Unit)
}

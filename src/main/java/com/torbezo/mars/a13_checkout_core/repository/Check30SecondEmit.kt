/*
 * Emits a single Unit into the collector on each call, carrying no response data.
 */
package com.torbezo.mars.a13_checkout_core.repository

import com.torbezo.mars.c1_http.BaseResponseModel
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Unit>.emitCheck30Second(resultModel: BaseResponseModel) {
    emit(Unit)
}

/*
 * Emits the encrypted folio string from the response, or an empty string when encFolio is null.
 */
package com.torbezo.mars.express_checkin_core.repository

import com.torbezo.mars.express_checkin_core.api.GetEncryptFolioNoResponse
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<String>.emitEncryptFolioNoSuccess(
    model: GetEncryptFolioNoResponse,
) {
    emit(model.encFolio ?: "")
}

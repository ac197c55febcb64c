/*
 * Recovery step for a failed flow: logs the throwable's message, or an empty string when it has
 * none, then emits the given list instead.
 */
package com.torbezo.dowhatuser_roomservice.p2_cart.presentation

import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import kotlinx.coroutines.flow.FlowCollector
import mars.nomad.com.a5_roomservice_core.entity.RoomService

internal suspend fun FlowCollector<List<RoomService>>.emitDeliveryFeeFallback(
    e: Throwable,
    copied: List<RoomService>
) {
    ErrorController.showMessage(e.message ?: "")
    this.emit(copied)
}

/*
 * An error handler for a List<RoomService> flow that takes the collector and the throwable, emits
 * nothing to the collector and does not rethrow.
 */
package com.torbezo.dowhatuser_roomservice.p2_cart.presentation

import kotlinx.coroutines.flow.FlowCollector
import mars.nomad.com.a5_roomservice_core.entity.RoomService

class RemoveCartItemCatch {
    suspend operator fun invoke (
        collector : FlowCollector<List<RoomService>>,
        e : Throwable,
    ) {
        // Errors are ignored.
    }
}

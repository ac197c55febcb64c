/*
 * A FlowCollector for cart lists whose emit drops every value, so collecting into it only runs the
 * upstream flow.
 */
package com.torbezo.dowhatuser_roomservice.p2_cart.presentation

import kotlinx.coroutines.flow.FlowCollector
import mars.nomad.com.a5_roomservice_core.entity.RoomService

object RemoveCartItemCollector : FlowCollector<List<RoomService>> {
    override suspend fun emit(value: List<RoomService>) : Unit { }
}

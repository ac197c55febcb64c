/*
 * Wraps a downstream collector so that each emitted list has its positive-price items tagged via
 * setDeliveryFee(1) and appended to a shared list. That whole list is logged by size and
 * forwarded. Items from later emits pile onto earlier ones.
 */
package com.torbezo.dowhatuser_roomservice.p2_cart.presentation

import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import kotlinx.coroutines.flow.FlowCollector
import mars.nomad.com.a5_roomservice_core.entity.RoomService

internal class DeliveryFeeCollector(
    private val copied: MutableList<RoomService>,
    private val downstream: FlowCollector<in List<RoomService>>
) : FlowCollector<List<RoomService>> {
    override suspend fun emit(it: List<RoomService>) {
        it.forEach { roomService ->
            if(roomService.price >0 ) {
                roomService.setDeliveryFee(1)
                copied.add(roomService)
            }
        }
        ErrorController.showMessage("[220711] [1] 배달비 장바구니:"+copied.size)
        downstream.emit(copied)
    }
}

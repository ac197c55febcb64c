/*
 * Emits the cart list to a flow collector and fetches a category's delivery fee when the newly
 * added item's category is not yet in the cart. If isMatie is set or useDeliveryFee() is false,
 * the list is emitted unchanged. Otherwise the fee fetch for newItem's category is collected by
 * DeliveryFeeCollector.
 */
package com.torbezo.dowhatuser_roomservice.p2_cart.presentation

import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import kotlinx.coroutines.flow.catch
import mars.nomad.com.a5_roomservice_core.entity.RoomService
import mars.nomad.com.dowhatuser_common.entity.DoWhatAccessUtil
import mars.nomad.com.dowhatuser_common.info.DoWhatUserConstants

class AddDeliveryFeeFlow (
    private val copied : List<RoomService>,
    private val model : RoomServiceCartViewModel,
    private val newItem : RoomService
) {
    suspend operator fun invoke (
        collector : kotlinx.coroutines.flow.FlowCollector<List<RoomService>>
    ) {
        if (DoWhatUserConstants.isMatie || !DoWhatAccessUtil.useDeliveryFee()) {
            collector.emit(copied)
            return
        }
        // A fee is only loaded for the first item of a category.
        val findItem = copied.find {
            it.roomservice_category_seq == newItem.roomservice_category_seq
        }
        // When copied already holds an item of that category, this method returns without emitting
        // anything.
        if (findItem != null) return
        ErrorController.showMessage("[220711] 배달비 API 로드")
        // Errors in fee loading go to emitDeliveryFeeFallback and results go to
        // DeliveryFeeCollector. Both receive copied.
        model.useCaseGetRoomServiceDeliveryFee.run(
            newItem.roomservice_category_seq
        ).catch {
            collector.emitDeliveryFeeFallback(it, copied)
        }.collect(
            DeliveryFeeCollector(
                copied = copied.toMutableList(),
                downstream = collector
            )
        )
    }

}

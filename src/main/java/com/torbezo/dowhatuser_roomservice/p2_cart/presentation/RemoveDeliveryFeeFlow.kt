/*
 * Emits the cart list after an item is removed, dropping the category's delivery fee entry once
 * that category has no regular items left. If isMatie is set or useDeliveryFee() is false, the
 * list is emitted as it is. Otherwise the fee entry is looked up and removed before emitting.
 */
package com.torbezo.dowhatuser_roomservice.p2_cart.presentation

import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import mars.nomad.com.a5_roomservice_core.entity.RoomService
import mars.nomad.com.dowhatuser_common.entity.DoWhatAccessUtil
import mars.nomad.com.dowhatuser_common.info.DoWhatUserConstants

class RemoveDeliveryFeeFlow (
    private val copied : MutableList<RoomService>,
    private val newItem : RoomService
) {
    suspend operator fun invoke (
        collector : kotlinx.coroutines.flow.FlowCollector<List<RoomService>>
    ) {
        if (DoWhatUserConstants.isMatie || !DoWhatAccessUtil.useDeliveryFee()) {
            collector.emit(copied)
            return
        }
        // The fee is removed once no regular item of the category is left.
        val findItem = copied.find {
            it.roomservice_category_seq == newItem.roomservice_category_seq
            &&
            !(it.isDeliveryFee())
        }
        // If a regular item of the category remains, nothing is emitted and the fee entry stays.
        if (findItem == null) {
            val findDeliveryFeeItem = copied.find {
                it.roomservice_category_seq == newItem.roomservice_category_seq
                &&
                it.isDeliveryFee()
            }
            ErrorController.showMessage("[220711] 배달비 : $findDeliveryFeeItem")
            // When no fee entry was found, nothing is removed and the list is still emitted as it
            // stands.
            copied.remove(findDeliveryFeeItem)
            collector.emit(copied)
        }
    }
}

/*
 * Merges newItem into the cart list once the addDeliveryFee flow finishes, then publishes the
 * minimum order price and the list. Errors from that flow are swallowed by catch, so onCompletion
 * still runs the merge. A match on roomservice_seq updates that entry's count and options in
 * place; otherwise a copy of newItem is appended.
 */
package com.torbezo.dowhatuser_roomservice.p2_cart.presentation

import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion
import mars.nomad.com.a5_roomservice_core.entity.RoomService

internal suspend fun RoomServiceCartViewModel.collectCartItems(
    list : MutableList<RoomService>,
    newItem : RoomService,
    minOrderPrice : Int,
    itemCount: Int?
) {
    addDeliveryFee(list,newItem)
        .catch { }
        .onCompletion {
            val copyItem = list.find { itemParam -> itemParam.roomservice_seq == newItem.roomservice_seq }
            copyItem?.let {
                // A positive itemCount replaces the count, e.g. 3 gives 3; null or non-positive
                // adds one, so 2 becomes 3.
                val count = (itemCount?.let { count -> if (count <= 0) null else count }) ?: (copyItem.count + 1)
                copyItem.count = count
                copyItem.optionWrapList = newItem.optionWrapList
                copyItem.optionList = newItem.optionList
            } ?: run {
                val copyData: RoomService = newItem.copy()
                // New entries default to a count of 1.
                copyData.count = (itemCount?.let { count -> if (count <= 0) null else count }) ?: 1
                list.add(copyData)
            }
            ErrorController.showMessage("[220711] [2] 장바구니:"+list.size)
            _mMinOrderPrice.emit(minOrderPrice)
            _mCartItemList.emit(list)
        }
        .collect()
}

/*
 * Pushes the given cart list into the view model's _mCartItemList. When the list is empty, it
 * first resets _mMinOrderPrice to 0. The collector and error arguments are not used.
 */
package com.torbezo.dowhatuser_roomservice.p2_cart.presentation

import kotlinx.coroutines.flow.FlowCollector
import mars.nomad.com.a5_roomservice_core.entity.RoomService

class RemoveCartItemSync (
    private val list : List<RoomService>,
    private val model : RoomServiceCartViewModel
) {
    suspend operator fun invoke(
        collector : FlowCollector<List<RoomService>>,
        e : Throwable?
    ) {
        if (list.size == 0) {
            model._mMinOrderPrice.emit(0)
        }
        model._mCartItemList.emit(list)
    }
}

/*
 * Merges one changed item into the given cart list by roomservice_seq, then publishes that list
 * through _mCartItemList. A match takes the new count and is removed at zero or below. No match
 * means the item is appended.
 */
package com.torbezo.dowhatuser_roomservice.p2_cart.presentation

import mars.nomad.com.a5_roomservice_core.entity.RoomService

private suspend fun RoomServiceCartViewModel.emitUpdatedCartItems(
    copied: MutableList<RoomService>,
    newItem: RoomService
) {
    copied.find { it.roomservice_seq == newItem.roomservice_seq }?.let {
        it.count = newItem.count
        // For example, decrementing a count from 1 to 0 removes the item instead of keeping a
        // zero-quantity entry.
        if (it.count <= 0) {
            copied.remove(it)
        }
    } ?: kotlin.run {
        copied.add(newItem)
    }

    _mCartItemList.emit(copied)
}

/*
 * A (RoomService) -> CharSequence function that returns the item's roomservice_name through
 * toString().
 */
package com.torbezo.dowhatuser_roomservice.p2_cart.presentation

import mars.nomad.com.a5_roomservice_core.entity.RoomService

object CheckOrderItemName : (RoomService) -> CharSequence {
    override fun invoke(it : RoomService) : CharSequence =
        it.roomservice_name.toString()
}

/*
 * Maps a RoomService to a new instance made by its copy(), as a reusable function object.
 */
package com.torbezo.dowhatuser_roomservice.p2_cart.presentation

import mars.nomad.com.a5_roomservice_core.entity.RoomService

object RemoveCartItemCopy : (RoomService) -> RoomService {
    override fun invoke(it : RoomService) : RoomService =
        it.copy()
}

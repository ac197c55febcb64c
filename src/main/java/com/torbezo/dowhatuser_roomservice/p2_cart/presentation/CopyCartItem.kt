/*
 * Maps each RoomService to its copy(), so it can be passed wherever a (RoomService) -> RoomService
 * function is expected.
 */
package com.torbezo.dowhatuser_roomservice.p2_cart.presentation

import mars.nomad.com.a5_roomservice_core.entity.RoomService

private object CopyCartItem : (RoomService) -> RoomService {
    override fun invoke(it: RoomService): RoomService {
        return it.copy()
    }
}

/*
 * Function object returning copy() of a RoomService, usable wherever a (RoomService) ->
 * RoomService lambda is expected.
 */
package com.torbezo.dowhatuser_roomservice.p2_cart.presentation

import mars.nomad.com.a5_roomservice_core.entity.RoomService

internal object RoomServiceCopy : (RoomService) -> RoomService {
    override fun invoke(it: RoomService): RoomService { return it.copy() }
}

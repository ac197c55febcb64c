/*
 * Passes each room emission, including null, to mHomeUserAction.displayRoomNumberButton together
 * with the room-number text view and the view model.
 */
package com.torbezo.dowhatuser_home_root

import kotlinx.coroutines.flow.FlowCollector
import mars.nomad.com.dowhatuser_common.db.RoomData2020

class RoomNumberCollector(
    private val home: FragmentHomeUser
) : FlowCollector<RoomData2020?> {

    /*** FLOW ***/
    override suspend fun emit(value: RoomData2020?) {
        home.mHomeUserAction.displayRoomNumberButton(
            textViewRoomNumber = home.binding.textViewRoomNumber,
            room = value,
            mViewModel = home.mViewModel
        )
    }
    /*** FLOW ***/
}

/*
 * Takes each room list from a flow, logs every room, narrows the list from the view model's state
 * and publishes it to one of two view model flows. In early-room mode only the selected room is
 * kept and marked selected. Otherwise rooms are filtered by the selected building, or kept whole
 * when no building is selected.
 */
package com.torbezo.mars.express_checkin.presentation

import com.torbezo.mars.express_checkin_core.entity.ExpressCheckinRoom
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController

import kotlinx.coroutines.flow.FlowCollector

internal class RoomListCollector(
    private val viewModel: ExpressCheckinViewModel,
    private val useBuilding: Boolean
): FlowCollector<List<ExpressCheckinRoom>> {
    override suspend fun emit(v: List<ExpressCheckinRoom>) {
        v.forEach { room ->
            ErrorController.showMessage("[221012] loadRoomList validRoom:${room.roomNo},block:${room.blckYn == "Y"},roomStatCd:${room.roomStatCd}, dongNm:${room.dongNm}")
        }

        var filteredRooms = if (viewModel.isEarlyRoom()) {
            val room = v.firstOrNull { it.roomNo == viewModel.mSelectedRoom?.roomNo }

            ErrorController.showMessage("[221007] roomNo:${viewModel.mSelectedRoom?.roomNo},selected:${room?.roomNo}")

            room?.isSelected = true

            // If no room matches the selected room number, this throws before either flow is
            // updated.
            room?.let { listOf(it) } ?: throw Exception("01")
        } else {
            // Keep only rooms whose dong name contains the selected building's room sequence
            viewModel.mHanwhaBuilding.value.firstOrNull { it.isSelected }?.let { building ->
                ErrorController.showMessage("selectedBuilding : $building")
                // With roomSeq "101", dongNm "101A" is kept; a null dongNm is always dropped, and
                // a null roomSeq filters by "0".
                v.filter { room ->
                    room.dongNm?.contains(building.roomSeq ?: "0") == true
                }
            } ?: v
        }

        // useBuilding decides which flow receives the list; the other flow is not updated.
        if (useBuilding) {
            viewModel._mRoomListBuilding.emit(filteredRooms)
        } else {
            viewModel._mRoomList.emit(filteredRooms)
        }
    }
}

/*
 * Logs each incoming room list, then emits a filtered copy chosen from view-model state: the
 * selected room in early-room mode, else the selected building's rooms, else all rooms.
 */
package com.torbezo.mars.express_checkin.presentation

import com.torbezo.mars.express_checkin_core.entity.ExpressCheckinRoom
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController

import kotlinx.coroutines.flow.FlowCollector

private class RoomListAutoSelectCollector(
    private val viewModel: ExpressCheckinViewModel,
    private val downstream: FlowCollector<List<ExpressCheckinRoom>>
) : FlowCollector<List<ExpressCheckinRoom>> {
    override suspend fun emit(value: List<ExpressCheckinRoom>) {
        // The sorted copy only feeds the log; emitted lists keep the incoming order.
        ErrorController.showMessage("20220802 - ${value.sortedWith(RoomNoThenByComparator(FloorCdDescendingComparator()))} ")

        value.forEach { room ->
            ErrorController.showMessage("[221012] loadRoomListAutoSelect validRoom:${room.roomNo},block:${room.blckYn == "Y"},roomStatCd:${room.roomStatCd}")
        }

        if (viewModel.isEarlyRoom()) {
            // Example: rooms 101 and 102 with 102 selected emit just [102].
            downstream.emit(value.filter { it.roomNo == viewModel.mSelectedRoom?.roomNo })
        } else {
            //미선택시 전체 한화동 목록이 표시되어야 하므로 선택시에만 확인
            if (viewModel.mHanwhaBuilding.value.firstOrNull { it.isSelected } != null) {
                viewModel.mHanwhaBuilding.value.firstOrNull { it.isSelected }
                    .also { selectedBuilding ->
                        ErrorController.showMessage("selectedBuilding : $selectedBuilding")
                        // Rooms pass when dongNm contains the building's roomSeq, or "0" if that
                        // is null; a null dongNm drops the room.
                        downstream.emit(value.filter { it.dongNm?.contains(selectedBuilding?.roomSeq ?: "0") ?: false })
                    }
            } else {
                downstream.emit(value)
            }

        }
    }
}

/*
 * Stores the pair's Int as autoCheckIn and the first reservation master in the view model,
 * publishes the room-type list and, when requested, the re-check-in list, then passes the pair
 * downstream.
 */
package com.torbezo.mars.express_checkin.presentation

import com.torbezo.mars.express_checkin_core.datamodel.SearchReservation
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController

import kotlin.Pair

import kotlinx.coroutines.flow.FlowCollector

internal class RoomTypeList2Collector(
    private val viewModel: ExpressCheckinViewModel,
    private val loadReCheckinList: Boolean,
    private val downstream: FlowCollector<Pair<SearchReservation, Int>>
) : FlowCollector<Pair<SearchReservation, Int>> {
   override suspend fun emit(value: Pair<SearchReservation, Int>) {
        viewModel.autoCheckIn = value.second
        // Throws when dsRsrvMst is empty, before any list is emitted.
        viewModel.mSearchRsrvMaster = value.first.dsRsrvMst[0]
        ErrorController.showMessage("[221124] [loadRoomTypeList2] mRoomTypeList.emit")
        viewModel._mRoomTypeList.emit(value.first.dsPrvtRoomAsgnList)

        //도착일이 모두 서로 다를 때만 재체크인 목록을 내보내고, 아니면 빈 목록을 내보냄
        if (loadReCheckinList) {
            // Example: arrival dates A and B give true and emit the list; A and A give an empty
            // list.
            val isException = value.first.dsRechkinRsrvList
                .groupBy { it.arrvDate }
                .all { keyAppendArrvDate -> keyAppendArrvDate.value.size == 1 }

            viewModel._mReCheckinList.emit(if (isException) value.first.dsRechkinRsrvList else arrayListOf())
        }
        downstream.emit(value)
    }

}

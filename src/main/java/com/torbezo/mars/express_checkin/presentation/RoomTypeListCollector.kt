/*
 * Stores the pair's Int as autoCheckIn and the first reservation master in the view model, then
 * publishes the room-type list; nothing is emitted further.
 */
package com.torbezo.mars.express_checkin.presentation

import com.torbezo.mars.express_checkin_core.datamodel.SearchReservation
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController

import kotlin.Pair

import kotlinx.coroutines.flow.FlowCollector

internal class RoomTypeListCollector(private val viewModel: ExpressCheckinViewModel) :
    FlowCollector<Pair<SearchReservation, Int>> {
    override suspend fun emit(value: Pair<SearchReservation, Int>) {
        viewModel.autoCheckIn = value.second
        // An empty dsRsrvMst throws here, after autoCheckIn is already set.
        viewModel.mSearchRsrvMaster = value.first.dsRsrvMst[0]
        ErrorController.showMessage("[221124] [loadRoomTypeList] mRoomTypeList.emit")
        viewModel._mRoomTypeList.emit(value.first.dsPrvtRoomAsgnList)
    }

}

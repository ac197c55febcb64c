/*
 * Filters a room search response down to the rooms emitted to a flow, as a single list. A room is
 * kept only if its type code matches the requested room type, its status code contains C but not
 * O, and dmrYn is not Y. Blocked rooms are then removed only when containBlock is false.
 */
package com.torbezo.mars.express_checkin_core.repository

import com.torbezo.mars.express_checkin_core.api.SearchReservationRoomResponse
import com.torbezo.mars.express_checkin_core.body.SearchRoomBody
import com.torbezo.mars.express_checkin_core.entity.ExpressCheckinRoom
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<List<ExpressCheckinRoom>>.emitExpressCheckinRoomList(
    result: SearchReservationRoomResponse,
    body: SearchRoomBody
) {
    val data = result.data
    val rooms = data?.dsInhsPosbRoomList?.run {
        mutableListOf<ExpressCheckinRoom>()
            .apply {
                for (room in this@run) {
                    ErrorController.showMessage("roomNm : ${room.roomNo} roomTypeCd : ${room.roomTypeCd} roomStatCd : ${room.roomStatCd} dmrYn : ${room.dmrYn}")

                    // A null roomType becomes an empty string, so only rooms whose roomTypeCd is
                    // exactly empty can match it.
                    if (room.roomTypeCd == body.roomType.orEmpty()) {
                        // A null roomStatCd fails the check, because null == false is false, so
                        // rooms with no status are dropped.
                        if (room.roomStatCd?.contains("O") == false
                            && room.roomStatCd?.contains("C") == true
                            && room.dmrYn != "Y"
                        ) {
                            add(room)
                        }
                    }
                }

            }
    }

    ErrorController.showMessage("[221027] containBlock:${body.containBlock}")
    // When containBlock is null or true, blocked rooms stay. Null data or a null room list emits
    // an empty list instead of null.
    emit((if (body.containBlock == false) rooms?.filter { it.blckYn == "N" } else rooms)
        ?.toList()
        ?: emptyList()
    )
}

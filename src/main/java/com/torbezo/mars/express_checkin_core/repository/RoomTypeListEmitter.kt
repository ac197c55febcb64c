/*
 * Emits one pair of reservation data and autoRoomAssignment from a search response, but first
 * throws if the first assigned room fails the status check.
 */
package com.torbezo.mars.express_checkin_core.repository

import com.torbezo.mars.express_checkin_core.api.SearchReservationResponse
import com.torbezo.mars.express_checkin_core.datamodel.SearchReservation
import com.torbezo.mars.express_checkin_core.entity.ExpressCheckinRoomType
import kotlinx.coroutines.flow.FlowCollector

/**
 * 객실 타입 리스트 Emit
 */

internal suspend fun FlowCollector<Pair<SearchReservation, Int>>.emitRoomTypeList(
    response: SearchReservationResponse
) {
    // dsPrvtRoomAsgnList가 있으면 방호수와 객실 상태 체크
    val roomTypeList: List<ExpressCheckinRoomType> = response.data?.dsPrvtRoomAsgnList ?: emptyList()
    if (roomTypeList.isNotEmpty()) {
        val firstRoom = roomTypeList.firstOrNull()

        // roomNo 있고 roomStatCd가 있으면서 "C"를 포함하지 않으면 에러
        if (firstRoom?.roomNo?.isNotEmpty() == true &&
            firstRoom.roomStatCd?.contains("C") == false) {
            // Example: roomNo "101" with roomStatCd "VD" throws, while "VC", an empty roomNo or a
            // null roomStatCd passes, since null == false is false.
            throw Exception("객실이 정비 중입니다.\n프런트에서 체크인 부탁드립니다.")
        }
    }

    val reservationData = response.data ?: SearchReservation()
    // Null fields fall back to an empty SearchReservation and 0.
    val autoRoomAssignment = response.autoRoomAssignment ?: 0

    emit(Pair(reservationData, autoRoomAssignment))
}

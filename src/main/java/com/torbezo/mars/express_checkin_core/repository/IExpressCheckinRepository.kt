/*
 * Declares the express check-in operations that this package's use cases call: hotel lookup, room
 * view and room type queries, room search, blocking, check-in, parking, re-check-in, terms and
 * music-room requests. Each operation is a suspend function that returns a Flow, so a caller first
 * suspends to get the Flow and then collects it for the result.
 */
package com.torbezo.mars.express_checkin_core.repository

import com.torbezo.mars.express_checkin.datamodel.MusicRoomParam
import com.torbezo.mars.express_checkin_core.api.HotelLanLonResponse
import com.torbezo.mars.express_checkin_core.body.BlockRoomBody
import com.torbezo.mars.express_checkin_core.body.DoWhatCheckInBody
import com.torbezo.mars.express_checkin_core.body.ExpressCheckInBody
import com.torbezo.mars.express_checkin_core.body.RegisterParkingBody
import com.torbezo.mars.express_checkin_core.body.SearchRoomBody
import com.torbezo.mars.express_checkin_core.datamodel.SearchReservation
import com.torbezo.mars.express_checkin_core.entity.ExpressCheckinRoom
import com.torbezo.mars.express_checkin_core.entity.ReservationInfo
import com.torbezo.mars.express_checkin_core.entity.RoomViewItem
import kotlinx.coroutines.flow.Flow

interface IExpressCheckinRepository {
    suspend fun getHotelLanLon(companySeq: String, hotelSeq: String): Flow<HotelLanLonResponse>
    suspend fun checkViewTypeRoom(companySeq: String, hotelSeq: String, reservationInfo: ReservationInfo): Flow<List<RoomViewItem>>
    /**
     * The Flow emits a SearchReservation paired with an Int, and the implementation decides what
     * the Int holds.
     */
    suspend fun getRoomTypeList(companySeq: String, hotelSeq: String, reservationSeq: String): Flow<Pair<SearchReservation, Int>>
    suspend fun applyDowhatCheckIn(body: DoWhatCheckInBody): Flow<String>
    suspend fun getEncyptFolioNo(folioNo: String, key: String, iv: String): Flow<String>
    suspend fun getExpressCheckinRoomList(body: SearchRoomBody): Flow<List<ExpressCheckinRoom>>
    suspend fun doExpressCheckin(body: ExpressCheckInBody): Flow<Unit>
    suspend fun doBlockRoom(body: BlockRoomBody): Flow<Unit>
    /**
     * Takes the same BlockRoomBody as doBlockRoom but emits the resulting ExpressCheckinRoom
     * instead of only Unit.
     */
    suspend fun doBlockRoom2(body: BlockRoomBody): Flow<ExpressCheckinRoom>
    suspend fun doRegisterParking(body: RegisterParkingBody): Flow<Unit>
    suspend fun requestRecheckin(companySeq: String, hotelSeq: String, reservationNum: String, folioNo: String): Flow<Unit>
    suspend fun applyMusicRoom(param: MusicRoomParam): Flow<Unit>
    suspend fun setTerms(rsrvNo: String, companySeq: String, hotelSeq: String): Flow<Unit>
}

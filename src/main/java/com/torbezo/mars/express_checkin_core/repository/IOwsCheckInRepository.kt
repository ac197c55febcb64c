/*
 * Declares the OWS operations to search a reservation, list rooms of a room type, check in, and
 * post a deposit or a charge to a folio, each as a suspend function returning a Flow.
 */
package com.torbezo.mars.express_checkin_core.repository

import com.torbezo.mars.express_checkin_core.body.OwsCheckInBody
import com.torbezo.mars.express_checkin_core.entity.ows.OwsCheckIn
import com.torbezo.mars.express_checkin_core.entity.ows.OwsRoom
import kotlinx.coroutines.flow.Flow

interface IOwsCheckInRepository {
    suspend fun owsSearchReservation(companySeq: Int, hotelSeq: Int, resvId: String, customerName: String, phoneNumber: String): Flow<OwsCheckIn>
    suspend fun owsSearchRoom(companySeq: Int, hotelSeq: Int, roomType: String): Flow<List<OwsRoom>>
    suspend fun owsCheckIn(companySeq: Int, hotelSeq: Int, body: OwsCheckInBody): Flow<Unit>
    /**
     * Unlike IExpressCheckinRepository, this interface takes company and hotel sequences as Int
     * and passes money values as String.
     */
    suspend fun owsPaymentDeposit(companySeq: Int, hotelSeq: Int, folioNo: String, deposit: String): Flow<Unit>
    suspend fun owsPaymentCharge(companySeq: Int, hotelSeq: Int, folioNo: String, amount: String): Flow<Unit>
}

/*
 * Calls searchReservation through the API without a token for the given company, hotel and
 * reservation, wrapped with ResponseCallbacks.wrapCallback. Every call passes the fixed final
 * argument 1.
 */
package com.torbezo.mars.express_checkin_core.repository

import com.torbezo.mars.a13_checkout_core.repository.ResponseCallbacks
import com.torbezo.mars.express_checkin_core.api.ExpressCheckInApiModel

internal suspend fun ExpressCheckinRepositoryImpl.requestRoomTypeList(
    companySeq: String,
    hotelSeq: String,
    reservationSeq: String
) = ResponseCallbacks.wrapCallback(
    mApi.asNoToken(ExpressCheckInApiModel::class.java)
        .searchReservation(companySeq, hotelSeq, reservationSeq, 1)
)

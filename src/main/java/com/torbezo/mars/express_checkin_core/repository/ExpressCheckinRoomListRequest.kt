/*
 * Runs the room search through the API without a token, using the company, hotel, dates and
 * location from the body, and wraps the call with ResponseCallbacks.wrapCallback. Any null body
 * field is sent as an empty string.
 */
package com.torbezo.mars.express_checkin_core.repository

import com.torbezo.mars.a13_checkout_core.repository.ResponseCallbacks
import com.torbezo.mars.express_checkin_core.api.ExpressCheckInApiModel
import com.torbezo.mars.express_checkin_core.body.SearchRoomBody

internal suspend fun ExpressCheckinRepositoryImpl.requestExpressCheckinRoomList(
    body: SearchRoomBody
) = ResponseCallbacks.wrapCallback(
    mApi.asNoToken(ExpressCheckInApiModel::class.java).searchReservationRoom(
        body.companySeq.orEmpty(),
        body.hotelSeq.orEmpty(),
        body.arrDate.orEmpty(),
        body.deptDate.orEmpty(),
        body.locCode.orEmpty()
    )
)

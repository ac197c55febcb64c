/*
 * Fetches HotelLanLon data for one company and hotel through the API without a token. The call is
 * wrapped with ResponseCallbacks.wrapCallback.
 */
package com.torbezo.mars.express_checkin_core.repository

import com.torbezo.mars.a13_checkout_core.repository.ResponseCallbacks
import com.torbezo.mars.express_checkin_core.api.ExpressCheckInApiModel

internal suspend fun ExpressCheckinRepositoryImpl.requestHotelLanLon(
    companySeq: String,
    hotelSeq: String
) = ResponseCallbacks.wrapCallback(
    mApi.asNoToken(ExpressCheckInApiModel::class.java)
        .getHotelLanLon(companySeq, hotelSeq)
)

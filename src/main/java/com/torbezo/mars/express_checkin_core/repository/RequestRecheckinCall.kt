/*
 * Sends a re-check-in request for one reservation folio and returns the wrapped result; as a
 * suspend extension on ExpressCheckinRepositoryImpl, it can reach mApi.
 */
package com.torbezo.mars.express_checkin_core.repository

import com.torbezo.mars.a13_checkout_core.repository.ResponseCallbacks
import com.torbezo.mars.express_checkin_core.api.ExpressCheckInApiModel
import com.torbezo.mars.express_checkin_core.api.RequestRecheckinResponse
import com.torbezo.mars.nsdefaultprojectsettings.base.BaseCallback

/**
 * 재체크인 요청
 */

internal suspend fun ExpressCheckinRepositoryImpl.requestRecheckinCall(
    companySeq: String,
    hotelSeq: String,
    reservationNum: String,
    folioNo: String
): BaseCallback<RequestRecheckinResponse> {
    val api = mApi.asToken(ExpressCheckInApiModel::class.java)
    val response = api.requestRecheckin(companySeq, hotelSeq, reservationNum, folioNo)
    // The response is not inspected here; wrapCallback alone builds the BaseCallback.
    return ResponseCallbacks.wrapCallback(response)
}

/*
 * Sends an express check-in request through the asNoToken service for ExpressCheckInApiModel and
 * returns the call wrapped by wrapCallback as a BaseCallback.
 */
package com.torbezo.mars.express_checkin_core.repository

import com.torbezo.mars.a13_checkout_core.repository.wrapCallback
import com.torbezo.mars.c1_http.BaseResponseModel
import com.torbezo.mars.express_checkin_core.api.ExpressCheckInApiModel
import com.torbezo.mars.express_checkin_core.body.ExpressCheckInBody
import com.torbezo.mars.nsdefaultprojectsettings.base.BaseCallback

internal suspend fun ExpressCheckinRepositoryImpl.requestExpressCheckin(params: ExpressCheckInBody): BaseCallback<BaseResponseModel> {
    val expectCall = mApi.asNoToken(ExpressCheckInApiModel::class.java).run {
        // Null body fields are sent as empty strings and null guest counts as 0, so
        // tryExpressCheckIn never receives null; a missing roomNo goes out as "".
        tryExpressCheckIn(
            params.companySeq ?: "",
            params.hotelSeq ?: "",
            params.roomNo ?: "",
            params.rsrvNo ?: "",
            params.rsrvSeq ?: "",
            params.inhsSeq ?: "",
            params.prsnCntAdult ?: 0,
            params.prsnCntChild ?: 0
        )
    }

    return expectCall.wrapCallback()
}

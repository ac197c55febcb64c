/*
 * Calls setTerms for reservation rsrvNo on the service from mApi.asToken and returns the wrapped
 * result, as a suspend extension on ExpressCheckinRepositoryImpl.
 */
package com.torbezo.mars.express_checkin_core.repository

import com.torbezo.mars.a13_checkout_core.repository.ResponseCallbacks
import com.torbezo.mars.c1_http.BaseResponseModel
import com.torbezo.mars.express_checkin_core.api.ExpressCheckInApiModel
import com.torbezo.mars.nsdefaultprojectsettings.base.BaseCallback

/**
 * 약관 설정
 */

internal suspend fun ExpressCheckinRepositoryImpl.setTermsCall(
    companySeq: String,
    hotelSeq: String,
    rsrvNo: String
): BaseCallback<out BaseResponseModel> {
    val api = mApi.asToken(ExpressCheckInApiModel::class.java)
    val response = api.setTerms(companySeq, hotelSeq, rsrvNo)
    // The return type promises only BaseResponseModel, with no typed payload.
    return ResponseCallbacks.wrapCallback(response)
}

/*
 * Gets CheckoutApi through mApi.asToken and calls check30Secend with the company, hotel and auth
 * code held in the repository's myInfo. It returns that call wrapped by wrapCallback.
 */
package com.torbezo.mars.a13_checkout_core.repository

import com.torbezo.mars.a13_checkout_core.api.CheckoutApi
import com.torbezo.mars.c1_http.BaseResponseModel
import com.torbezo.mars.nsdefaultprojectsettings.base.BaseCallback

internal suspend fun CheckoutRepositoryImpl.check30SecondRequest(): BaseCallback<out BaseResponseModel> {
    return mApi.asToken(CheckoutApi::class.java).check30Secend(
        companySeq = myInfo.companySeq,
        hotelSeq = myInfo.hotelSeq,
        authCode = myInfo.authCode
    ).wrapCallback()
}

/*
 * Calls checkoutValidate through mApi.asToken with the company, hotel, auth code and room name
 * from myInfo, and returns the call wrapped by wrapCallback.
 */
package com.torbezo.mars.a13_checkout_core.repository

import com.torbezo.mars.a13_checkout_core.api.CheckOutValidateResponse
import com.torbezo.mars.a13_checkout_core.api.CheckoutApi
import com.torbezo.mars.nsdefaultprojectsettings.base.BaseCallback

internal suspend fun CheckoutRepositoryImpl.checkoutValidateRequest(): BaseCallback<CheckOutValidateResponse> {
    // When roomInfo is absent, the room number is sent as an empty string, not null.
    return mApi.asToken(CheckoutApi::class.java).checkoutValidate(
        companySeq = myInfo.companySeq,
        hotelSeq = myInfo.hotelSeq,
        authCode = myInfo.authCode,
        roomNo = myInfo.roomInfo?.room_name ?: ""
    ).wrapCallback()
}

/*
 * Gets CheckoutApi through mApi.asToken and asks for the balance of the given reservation id,
 * scoped by the company and hotel in myInfo. It returns the call wrapped by wrapCallback.
 */
package com.torbezo.mars.a13_checkout_core.repository

import com.torbezo.mars.a13_checkout_core.api.CheckoutApi
import com.torbezo.mars.a13_checkout_core.api.OwsBalanceResponse
import com.torbezo.mars.nsdefaultprojectsettings.base.BaseCallback

internal suspend fun CheckoutRepositoryImpl.checkBalanceOwsRequest(resvId: String): BaseCallback<OwsBalanceResponse> {
    return mApi.asToken(CheckoutApi::class.java).checkBalance(
        companySeq = myInfo.companySeq,
        hotelSeq = myInfo.hotelSeq,
        resvId = resvId
    ).wrapCallback()
}

package com.torbezo.mars.a13_checkout_core.repository

import com.torbezo.mars.a13_checkout_core.api.CheckoutApi

/** [CheckoutRepositoryImpl.owsPaymentCheckout]의 API 호출 */
internal suspend fun CheckoutRepositoryImpl.fetchOwsPaymentCheckout(
    folioNo: String,
    amount: String
) = ResponseCallbacks.wrapCallback(
    mApi.asToken(CheckoutApi::class.java).owsPaymentCheckout(
        myInfo.companySeq.toInt(),
        myInfo.hotelSeq.toInt(),
        folioNo,
        amount,
        "CheckOut"
    )
)

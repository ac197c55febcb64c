package com.torbezo.mars.a13_checkout_core.repository

import com.torbezo.mars.a13_checkout_core.api.CheckoutApi

/** [CheckoutRepositoryImpl.checkoutOrder]의 API 호출 */
internal suspend fun CheckoutRepositoryImpl.fetchCheckoutOrder() =
    ResponseCallbacks.wrapCallback(
        mApi.asToken(CheckoutApi::class.java).checkoutOrder(
            myInfo.companySeq,
            myInfo.hotelSeq,
            myInfo.topicKey,
            myInfo.authCode
        )
    )

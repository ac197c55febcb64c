package com.torbezo.mars.a13_checkout_core.repository

import com.torbezo.al4_languagepack.value.LanguagePack
import com.torbezo.mars.a13_checkout_core.api.CheckoutApi

/** [CheckoutRepositoryImpl.getCheckoutItemList]의 API 호출 */
internal suspend fun CheckoutRepositoryImpl.fetchCheckoutItemList() =
    ResponseCallbacks.wrapCallback(
        mApi.asToken(CheckoutApi::class.java).getCheckoutItemList(
            myInfo.companySeq,
            myInfo.hotelSeq,
            myInfo.topicKey,
            myInfo.authCode,
            LanguagePack.currentCodeForApi
        )
    )

/*
 * Builds the OWS express checkout request from the reservation id plus the company and hotel
 * sequences held in myInfo, and returns that call wrapped by ResponseCallbacks.wrapCallback.
 */
package com.torbezo.mars.a13_checkout_core.repository

import com.torbezo.mars.a13_checkout_core.api.CheckoutApi
import com.torbezo.mars.c1_http.BaseResponseModel
import com.torbezo.mars.nsdefaultprojectsettings.base.BaseCallback

internal suspend fun requestTryCheckoutOws(this_: CheckoutRepositoryImpl, resvId: String): BaseCallback<out BaseResponseModel> {
        val checkoutApi = this_.mApi.asToken(CheckoutApi::class.java)
        val companySeq = this_.myInfo.companySeq
        val hotelSeq = this_.myInfo.hotelSeq

        return ResponseCallbacks.wrapCallback(
                checkoutApi.tryExpressCheckoutOws(companySeq, hotelSeq, resvId)
        )
    }

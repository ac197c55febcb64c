/*
 * Builds the express checkout request by combining the caller's order sequence and mileage strings
 * with the company, hotel, auth code, room and customer values read from myInfo, and returns the
 * call wrapped by ResponseCallbacks.
 */
package com.torbezo.mars.a13_checkout_core.repository

import com.torbezo.mars.a13_checkout_core.api.CheckoutApi
import com.torbezo.mars.c1_http.BaseResponseModel
import com.torbezo.mars.nsdefaultprojectsettings.base.BaseCallback

internal suspend fun requestTryCheckout(this_: CheckoutRepositoryImpl, poSeq: String, useMilege: String, saveMilege: String): BaseCallback<out BaseResponseModel> {
        val checkoutApi = this_.mApi.asToken(CheckoutApi::class.java)
        val companySeq = this_.myInfo.companySeq
        val hotelSeq = this_.myInfo.hotelSeq
        val authCode = this_.myInfo.authCode
        // A missing roomInfo or room_name sends an empty string instead of null.
        val roomName = this_.myInfo.roomInfo?.room_name ?: ""
        val loginedCustNo = this_.myInfo.loginedCustNo

        return ResponseCallbacks.wrapCallback(
                checkoutApi.tryExpressCheckout(companySeq, hotelSeq, authCode, roomName, poSeq, loginedCustNo, useMilege, saveMilege)
        )
    }

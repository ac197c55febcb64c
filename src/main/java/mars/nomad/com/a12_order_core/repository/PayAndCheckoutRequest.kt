/*
 * Builds a pay-result request for pay-and-checkout from an OrderPayResult plus the repository's
 * myInfo (company, room, customer and hotel). It sends the request through the token-scoped
 * OrderApiModel and returns the response wrapped by ResponseCallbacks.wrapCallback.
 */
package mars.nomad.com.a12_order_core.repository

import com.torbezo.mars.a13_checkout_core.repository.ResponseCallbacks
import com.torbezo.mars.c1_http.BaseResponseModel
import com.torbezo.mars.nsdefaultprojectsettings.base.BaseCallback
import mars.nomad.com.a12_order_core.api.OrderApiModel
import mars.nomad.com.a12_order_core.datamodel.OrderPayResult

/**
 * Sends the payment result for a pay-and-checkout call, built from the
 * payment result, user info and room info, and wraps the response in a
 * callback.
 */
internal suspend fun OrderRepositoryImpl.requestPayAndCheckout(
    item: OrderPayResult,
    input: Unit
): BaseCallback<out BaseResponseModel> {
    // Null values in paidTid, paidAuthCode, pmsTyps, nextAppURL and the room name are sent as
    // empty strings. One positional argument is always an empty string, and hotelSeq is passed by
    // name.
    return ResponseCallbacks.wrapCallback(
        mApi.asToken(OrderApiModel::class.java)
            .getPayResultHanwha(
                myInfo.companySeq,
                item.poSeq,
                item.payMethod,
                item.MID,
                item.orderPrice,
                item.userAuthCode,
                item.vanCd,
                item.paidTid ?: "",
                item.paidAuthCode ?: "",
                item.payDate,
                item.pmsTyps ?: "",
                item.nextAppURL ?: "",
                "",
                myInfo.roomInfo?.room_name ?: "",
                myInfo.loginedCustNo,
                item.mileage,
                item.saveMilege,
                hotelSeq = myInfo.hotelSeq
            )
    )
}

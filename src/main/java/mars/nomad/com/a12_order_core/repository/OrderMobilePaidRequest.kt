/*
 * Reports a mobile payment result to the server. The fields of an OrderPayResult are unpacked and
 * joined with the company sequence from myInfo, and the wrapped response is returned.
 */
package mars.nomad.com.a12_order_core.repository

import com.torbezo.mars.a13_checkout_core.repository.ResponseCallbacks
import com.torbezo.mars.c1_http.BaseResponseModel
import com.torbezo.mars.nsdefaultprojectsettings.base.BaseCallback
import mars.nomad.com.a12_order_core.api.OrderApiModel
import mars.nomad.com.a12_order_core.datamodel.OrderPayResult

internal suspend fun requestOrderMobilePaid(
    repo: OrderRepositoryImpl,
    body: OrderPayResult
): BaseCallback<out BaseResponseModel> {
    val api = repo.mApi.asToken(OrderApiModel::class.java)
    val companySeq = repo.myInfo.companySeq
    val poSeq = body.poSeq
    val payMethod = body.payMethod
    val mid = body.MID
    val userAuthCode = body.userAuthCode
    val vanCd = body.vanCd
    // A null paidTid, paidAuthCode, nextAppURL or pmsTyps is sent as an empty string, while the
    // other fields are passed as they are.
    val paidTid = body.paidTid ?: ""
    val paidAuthCode = body.paidAuthCode ?: ""
    val payDate = body.payDate
    val orderPrice = body.orderPrice
    val nextAppURL = body.nextAppURL ?: ""
    val pmsTyps = body.pmsTyps ?: ""
    // Arguments are positional, so orderPrice goes right after mid and pmsTyps before nextAppURL,
    // unlike the order of the locals above.
    val model = api.getPayResult(
        companySeq,
        poSeq,
        payMethod,
        mid,
        orderPrice,
        userAuthCode,
        vanCd,
        paidTid,
        paidAuthCode,
        payDate,
        pmsTyps,
        nextAppURL
    )
    return ResponseCallbacks.wrapCallback(model)
}

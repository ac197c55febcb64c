/*
 * Sends a cancel request for one order and returns the response wrapped by
 * ResponseCallbacks.wrapCallback. The company, hotel, topic and auth values come from the
 * repository's myInfo.
 */
package mars.nomad.com.a12_order_core.repository

import com.torbezo.mars.a13_checkout_core.repository.ResponseCallbacks
import com.torbezo.mars.c1_http.BaseResponseModel
import com.torbezo.mars.nsdefaultprojectsettings.base.BaseCallback
import mars.nomad.com.a12_order_core.api.OrderApiModel

internal suspend fun requestCancelOrder(
    repo: OrderRepositoryImpl,
    orderSeq: Int
): BaseCallback<out BaseResponseModel> {
    val api = repo.mApi.asToken(OrderApiModel::class.java)
    val companySeq = repo.myInfo.companySeq
    val hotelSeq = repo.myInfo.hotelSeq
    val topicKey = repo.myInfo.topicKey
    val authCode = repo.myInfo.authCode
    // The caller only chooses orderSeq, and isCondo is always sent as 0.
    val model = api.cancelRequest(
        companySeq = companySeq,
        hotelSeq = hotelSeq,
        topic = topicKey,
        orderSeq = orderSeq,
        authCode = authCode,
        isCondo = 0
    )
    return ResponseCallbacks.wrapCallback(model)
}

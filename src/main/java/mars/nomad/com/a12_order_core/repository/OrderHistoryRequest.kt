/*
 * Fetches one page of order history for the current customer and returns the wrapped response. It
 * combines myInfo fields with the current API language code.
 */
package mars.nomad.com.a12_order_core.repository

import com.torbezo.al4_languagepack.value.LanguagePack
import com.torbezo.mars.a13_checkout_core.repository.ResponseCallbacks
import com.torbezo.mars.nsdefaultprojectsettings.base.BaseCallback
import mars.nomad.com.a12_order_core.api.OrderApiModel
import mars.nomad.com.a12_order_core.api.OrderHistoryResponse

internal suspend fun requestOrderHistory(
    repo: OrderRepositoryImpl,
    targetType: Int,
    pageNo: Int
): BaseCallback<OrderHistoryResponse> {
    val api = repo.mApi.asToken(OrderApiModel::class.java)
    val companySeq = repo.myInfo.companySeq
    val hotelSeq = repo.myInfo.hotelSeq
    val topicKey = repo.myInfo.topicKey
    // When customerInfo is missing, customer sequence 0 is sent instead of failing.
    val customerSeq = repo.myInfo.customerInfo?.customer_seq ?: 0
    val langCode = LanguagePack.currentCodeForApi
    val authCode = repo.myInfo.authCode
    // Refused orders are requested too, since showRefuse is fixed at 1; targetType and pageNo pass
    // through unchanged.
    val model = api.getOrderHistory(
        companySeq = companySeq,
        hotelSeq = hotelSeq,
        topic = topicKey,
        customerSeq = customerSeq,
        targetType = targetType,
        page = pageNo,
        langType = langCode,
        authCode = authCode,
        showRefuse = 1
    )
    return ResponseCallbacks.wrapCallback(model)
}

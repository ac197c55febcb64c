/*
 * Sends an immediate order using body.payload instead of orderPayload, and returns the wrapped
 * order queue response.
 */
package mars.nomad.com.a4_concierge_core.repository

import com.torbezo.mars.a13_checkout_core.repository.wrapCallback
import com.torbezo.mars.nsdefaultprojectsettings.base.BaseCallback
import mars.nomad.com.a4_concierge_core.api.body.OrderConciergeBody
import mars.nomad.com.dowhatuser_common.api.OrderQueueResponse

internal suspend fun ConciergeRepositoryImpl.placeImmediateOrder(body: OrderConciergeBody, unit: Unit): BaseCallback<OrderQueueResponse> {
    // Unlike the concierge order, this call passes memo before authCode, adds serviceLoginId and
    // sends no delivery value. Null paySeq still becomes "0".
    return mApi.orderImmediate(myInfo.companySeq, myInfo.hotelSeq, myInfo.topicKey, body.payload, body.memo ?: "", myInfo.authCode, body.payType, body.paySeq?.toString() ?: "0", myInfo.serviceLoginId,null, "APP",body.custNo ?: "",body.milege ?: 0).wrapCallback()
}

/*
 * Sends a concierge order built from the order body and the stored user info, and returns the
 * wrapped order queue response.
 */
package mars.nomad.com.a4_concierge_core.repository

import com.torbezo.mars.a13_checkout_core.repository.wrapCallback
import com.torbezo.mars.nsdefaultprojectsettings.base.BaseCallback
import mars.nomad.com.a4_concierge_core.api.body.OrderConciergeBody
import mars.nomad.com.dowhatuser_common.api.OrderQueueResponse

internal suspend fun ConciergeRepositoryImpl.placeConciergeOrder(body: OrderConciergeBody,unit: Unit): BaseCallback<OrderQueueResponse> {
    // Missing optional fields get defaults: memo and custNo become "", paySeq and delivery become
    // "0", and milege becomes 0. The channel is always "APP".
    return mApi.orderConcierge(
        myInfo.companySeq,
        myInfo.hotelSeq,
        myInfo.topicKey,
        body.orderPayload,
        myInfo.authCode,
        body.memo ?: "",
        body.payType,
        body.paySeq?.toString() ?: "0",
        null,
        body.delivery?.toString() ?: "0",
        null,
        null,"APP",body.custNo ?: "",body.milege ?: 0).wrapCallback()
}

/*
 * Fetches the checkout price through the token-scoped getCheckOutPrice call and returns the
 * wrapped response.
 */
package mars.nomad.com.a12_order_core.repository

import com.torbezo.mars.a13_checkout_core.repository.ResponseCallbacks
import com.torbezo.mars.nsdefaultprojectsettings.base.BaseCallback
import mars.nomad.com.a12_order_core.api.OrderApiModel
import mars.nomad.com.a12_order_core.api.TotalPriceUserResponse

/** Requests the user's checkout price and wraps the response in a callback. */
internal suspend fun OrderRepositoryImpl.requestTotalPrice(
    input: Unit
): BaseCallback<TotalPriceUserResponse> {
    // Every argument comes from myInfo and none from the Unit input, so the request reflects only
    // the repository's current session.
    return ResponseCallbacks.wrapCallback(
        mApi.asToken(OrderApiModel::class.java)
            .getCheckOutPrice(
                myInfo.companySeq,
                myInfo.hotelSeq,
                myInfo.topicKey,
                myInfo.authCode
            )
    )
}

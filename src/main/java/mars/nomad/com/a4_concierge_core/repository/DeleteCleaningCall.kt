/*
 * Sends the cleaning deletion request for one concierge entry, taking company, hotel, topic and
 * auth values from myInfo, and wraps the API result with wrapCallback.
 */
package mars.nomad.com.a4_concierge_core.repository

import com.torbezo.mars.a13_checkout_core.repository.wrapCallback
import com.torbezo.mars.c1_http.BaseResponseModel
import com.torbezo.mars.nsdefaultprojectsettings.base.BaseCallback

internal suspend fun ConciergeRepositoryImpl.deleteCleaningCall(conciergeSeq: Int): BaseCallback<BaseResponseModel> {
    // A null customerInfo sends 0 as the customer sequence.
    return mApi.deleteCleaning(
            myInfo.companySeq,
            myInfo.hotelSeq,
            conciergeSeq,
            myInfo.topicKey,
            myInfo.customerInfo?.customer_seq ?: 0,
            myInfo.authCode
        ).wrapCallback()
}

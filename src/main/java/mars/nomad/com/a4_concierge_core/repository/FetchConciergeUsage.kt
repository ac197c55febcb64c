/*
 * Asks the API for the current guest's usage of the concierge items, passing items as the same
 * comma-separated string that emitConciergeUsageList splits.
 */
package mars.nomad.com.a4_concierge_core.repository

import com.torbezo.mars.a13_checkout_core.repository.wrapCallback
import com.torbezo.mars.nsdefaultprojectsettings.base.BaseCallback
import mars.nomad.com.a4_concierge_core.api.ConciergeUsageResponse

internal suspend fun ConciergeRepositoryImpl.fetchConciergeUsage(items: String): BaseCallback<ConciergeUsageResponse> {
    return mApi.checkConciergeUsage(
            myInfo.companySeq,
            myInfo.hotelSeq,
            myInfo.topicKey,
            myInfo.authCode,
            items
        ).wrapCallback()
}

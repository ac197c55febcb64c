/*
 * Requests the user congestion list for a language code through the repository's API, using the
 * company and auth values from myInfo, and wraps the result as a callback.
 */
package mars.nomad.com.a2_home_core.repository

import com.torbezo.mars.a13_checkout_core.repository.ResponseCallbacks
import com.torbezo.mars.nsdefaultprojectsettings.base.BaseCallback
import mars.nomad.com.a2_home_core.api.CongestListResponse

suspend fun HomeRepositoryImpl.fetchCongestList(langCode: String): BaseCallback<CongestListResponse> {
    return mApi.run {
        ResponseCallbacks.wrapCallback(getUserCongestList(myInfo.companySeq, langCode, myInfo.authCode))
    }
}

package mars.nomad.com.a2_home_core.repository

import com.torbezo.mars.a13_checkout_core.repository.ResponseCallbacks
import com.torbezo.mars.nsdefaultprojectsettings.base.BaseCallback
import mars.nomad.com.a2_home_core.api.UserMainContentsResponse

/**
 * Requests the user's main contents for a language code through the repository's API, using the
 * company and auth values from myInfo, and wraps the result.
 */
suspend fun HomeRepositoryImpl.fetchMainContents(langCode: String): BaseCallback<UserMainContentsResponse> {
    return mApi.run {
        ResponseCallbacks.wrapCallback(getMainContentsForUser(myInfo.companySeq, langCode, myInfo.authCode))
    }
}

/*
 * Requests the user notice list through ResponseCallbacks.wrapCallback, passing the companySeq
 * from myInfo, the language code, then the authCode.
 */
package mars.nomad.com.a2_home_core.repository

import com.torbezo.mars.a13_checkout_core.repository.ResponseCallbacks

suspend fun fetchUserNotices(repository: HomeRepositoryImpl, langCode: String) =
    ResponseCallbacks.wrapCallback(
        repository.mApi.getUserNoticeList(
            repository.myInfo.companySeq,
            langCode,
            repository.myInfo.authCode
        )
    )

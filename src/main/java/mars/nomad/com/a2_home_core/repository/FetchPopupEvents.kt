/*
 * Requests the popup event list through ResponseCallbacks.wrapCallback, passing the companySeq and
 * authCode from myInfo, then the language code.
 */
package mars.nomad.com.a2_home_core.repository

import com.torbezo.mars.a13_checkout_core.repository.ResponseCallbacks

suspend fun fetchPopupEvents(repository: HomeRepositoryImpl, langCode: String) =
    ResponseCallbacks.wrapCallback(
        repository.mApi.getPopupEventList(
            repository.myInfo.companySeq,
            repository.myInfo.authCode,
            langCode
        )
    )

/*
 * Requests one category's item list from the API. The request uses the company sequence, auth code
 * and current language code held by the shared repository, and the response comes back wrapped in
 * a BaseCallback. Unlike the detail request, the sequence is passed last and as an Int.
 */
package mars.nomad.com.a4_concierge_core.repository

import com.torbezo.al4_languagepack.value.LanguagePack
import com.torbezo.mars.a13_checkout_core.repository.ResponseCallbacks
import com.torbezo.mars.nsdefaultprojectsettings.base.BaseCallback

import mars.nomad.com.a4_concierge_core.api.ConciergeUserItemListResponse

internal class ConciergeItemFetcher(
    private val repo: ConciergeRepositoryImpl,
    private val categorySeq: Int,
) {

    suspend fun fetch(): BaseCallback<ConciergeUserItemListResponse> =
        ResponseCallbacks.wrapCallback(
            repo.mApi.getConciergeItemListUser(
                repo.myInfo.companySeq,
                repo.myInfo.authCode,
                LanguagePack.currentCodeForApi,
                categorySeq,
            )
        )

}

/*
 * Requests one concierge's detail by its sequence number. The request uses the company sequence,
 * auth code and current language code taken from the shared repository, and the result comes back
 * wrapped in a BaseCallback.
 */
package mars.nomad.com.a4_concierge_core.repository

import com.torbezo.al4_languagepack.value.LanguagePack
import com.torbezo.mars.a13_checkout_core.repository.ResponseCallbacks
import com.torbezo.mars.nsdefaultprojectsettings.base.BaseCallback

import mars.nomad.com.a4_concierge_core.api.Concierge2020Response

internal class ConciergeDetailFetcher(
    private val repo: ConciergeRepositoryImpl,
    private val conciergeSeq: Int,
) {

    suspend fun fetch(): BaseCallback<Concierge2020Response> = ResponseCallbacks.wrapCallback(
        repo.mApi.getConciergeDetail(
            conciergeSeq.toString(),
            repo.myInfo.companySeq,
            repo.myInfo.authCode,
            LanguagePack.currentCodeForApi,
        )
    )

}

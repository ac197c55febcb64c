/*
 * Fetches the detail for one concierge by its sequence number, sending the company sequence and
 * auth code from the repository's myInfo and the current API language code, with the call wrapped
 * by ResponseCallbacks.wrapCallback.
 */
package mars.nomad.com.a4_concierge_core.repository

import com.torbezo.al4_languagepack.value.LanguagePack
import com.torbezo.mars.a13_checkout_core.repository.ResponseCallbacks
import mars.nomad.com.a4_concierge_core.entity.Concierge2020

internal class ConciergeOrderLimitRequest(
    private val repository: ConciergeRepositoryImpl,
    private val concierge: Concierge2020,
) {
    suspend operator fun invoke(params: Unit) = ResponseCallbacks.wrapCallback(
        repository.mApi.getConciergeDetail(
            concierge.concierge_seq.toString(),
            repository.myInfo.companySeq,
            repository.myInfo.authCode,
            LanguagePack.currentCodeForApi
        )
    )
}

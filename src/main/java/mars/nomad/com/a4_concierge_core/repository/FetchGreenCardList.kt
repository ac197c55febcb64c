/*
 * Requests the green card list for the stored company and auth code, in the language code the
 * language pack gives for API calls.
 */
package mars.nomad.com.a4_concierge_core.repository

import com.torbezo.al4_languagepack.value.LanguagePack
import com.torbezo.mars.a13_checkout_core.repository.wrapCallback
import com.torbezo.mars.nsdefaultprojectsettings.base.BaseCallback
import mars.nomad.com.a4_concierge_core.api.UserGreenCardResponse

internal suspend fun ConciergeRepositoryImpl.fetchGreenCardList(unit: Unit): BaseCallback<UserGreenCardResponse> {
    // wrapCallback turns the raw API result into the BaseCallback that is returned.
    return mApi.getGreenCardList(myInfo.companySeq, myInfo.authCode, LanguagePack.currentCodeForApi).wrapCallback()
}

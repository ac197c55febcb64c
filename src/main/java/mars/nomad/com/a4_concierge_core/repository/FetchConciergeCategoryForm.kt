/*
 * Requests the category form for the current company and language, choosing which sequence to send
 * as the grouping key.
 */
package mars.nomad.com.a4_concierge_core.repository

import com.torbezo.al4_languagepack.value.LanguagePack
import com.torbezo.mars.a13_checkout_core.repository.wrapCallback
import com.torbezo.mars.nsdefaultprojectsettings.base.BaseCallback
import mars.nomad.com.a4_concierge_core.api.ConciergeUserCategoryResponse

internal suspend fun ConciergeRepositoryImpl.fetchConciergeCategoryForm(groupSeq: Int): BaseCallback<ConciergeUserCategoryResponse> {
    return mApi.getConciergeCategoryUser(
            myInfo.companySeq,
            myInfo.authCode,
            LanguagePack.currentCodeForApi,
            // company "125" groups categories by the room's building instead of the given group
            if (myInfo.companySeq == "125") {
                // A missing roomInfo sends 0 as the building sequence instead of failing.
                myInfo.roomInfo?.room_building_seq ?: 0
            } else {
                groupSeq
            }
        ).wrapCallback()
}

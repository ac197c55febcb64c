/*
 * Replaces the stored ConciergeCategory2020 rows with the categories in a server response,
 * stamping each with the current API language code before saving it, then emits the same list to
 * the flow collector.
 */
package mars.nomad.com.a4_concierge_core.repository

import com.torbezo.al4_languagepack.value.LanguagePack
import com.torbezo.mars.c2_db.CommonDbManager

import kotlinx.coroutines.flow.FlowCollector

import mars.nomad.com.a4_concierge_core.api.ConciergeUserCategoryResponse
import mars.nomad.com.a4_concierge_core.entity.ConciergeCategory2020

internal class ConciergeCategorySaver(
    private val collector: FlowCollector<List<ConciergeCategory2020>>,
) {

    suspend fun save(response: ConciergeUserCategoryResponse) {
        // Wiping first means a category left out of the new response does not remain stored.
        CommonDbManager.wipe(ConciergeCategory2020::class.java)

        for(category in response.conciergeCategoryList){
            category.langCode = LanguagePack.currentCodeForApi
            category.saveData()
        }

        collector.emit(response.conciergeCategoryList)
    }

}

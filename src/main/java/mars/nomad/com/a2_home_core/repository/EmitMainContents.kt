/*
 * Stamps each main content item in a response with the language code, saves the whole list under
 * that code, then emits it.
 */
package mars.nomad.com.a2_home_core.repository

import kotlinx.coroutines.flow.FlowCollector
import mars.nomad.com.a2_home_core.api.UserMainContentsResponse
import mars.nomad.com.a2_home_core.db.DbMainContents2020

suspend fun FlowCollector<List<DbMainContents2020>>.emitMainContents(response: UserMainContentsResponse, langCode: String) {
    // apply changes the response's own list in place and returns that same list, so the saved and
    // emitted items carry the code.
    val allList = response.contentsList.apply {
        forEach {
            it.langType = langCode
        }
    }

    //cache all list
    DbMainContents2020.saveByLangCode(langCode, allList)
    emit(allList)
}

/*
 * Stamps each congestion entry in a response with the language code, caches the list under that
 * code, then emits it to the collector.
 */
package mars.nomad.com.a2_home_core.repository

import kotlinx.coroutines.flow.FlowCollector
import mars.nomad.com.a2_home_core.api.CongestListResponse
import mars.nomad.com.a2_home_core.db.DbCongest

suspend fun FlowCollector<List<DbCongest>>.emitCongestList(response: CongestListResponse, langCode: String) {
    response.congestList.run {
        forEach {
            it.langType = langCode
        }
        //cache congest list on local
        DbCongest.saveByLangCode(langCode, this)
        // The entries are saved before the emit, so collectors only see a list that is already
        // cached, and they receive a copy.
        emit(this.toList())
    }
}

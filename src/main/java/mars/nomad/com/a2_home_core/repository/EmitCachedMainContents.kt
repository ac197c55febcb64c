/*
 * Emits the locally cached main contents for the current API language code to the collector, with
 * no network request.
 */
package mars.nomad.com.a2_home_core.repository

import com.torbezo.al4_languagepack.value.LanguagePack
import kotlinx.coroutines.flow.FlowCollector
import mars.nomad.com.a2_home_core.db.DbMainContents2020

suspend fun FlowCollector<List<DbMainContents2020>>.emitCachedMainContents() {
    emit(DbMainContents2020.getCachedList(LanguagePack.currentCodeForApi))
}

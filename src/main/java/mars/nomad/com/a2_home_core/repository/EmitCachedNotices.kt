/*
 * Emits the locally cached notice list for the current API language code to the collector, with no
 * network request.
 */
package mars.nomad.com.a2_home_core.repository

import com.torbezo.al4_languagepack.value.LanguagePack
import kotlinx.coroutines.flow.FlowCollector
import mars.nomad.com.a2_home_core.db.DbNotice2020

suspend fun FlowCollector<List<DbNotice2020>>.emitCachedNotices() {
    emit(DbNotice2020.getCachedList(LanguagePack.currentCodeForApi))
}

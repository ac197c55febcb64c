/*
 * Reads the popup events cached for the current API language code, sorts them by ascending
 * order_num and emits that list.
 */
package mars.nomad.com.a2_home_core.repository

import com.torbezo.al4_languagepack.value.LanguagePack
import kotlinx.coroutines.flow.FlowCollector
import mars.nomad.com.a2_home_core.db.DbPopupEvent

suspend fun FlowCollector<List<DbPopupEvent>>.emitCachedPopups() {
    DbPopupEvent.getCachedList(LanguagePack.currentCodeForApi)
        .sortedBy { it.order_num }
        .also { emit(it) }
}
